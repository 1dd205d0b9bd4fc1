// Stand-in for Botania's main mod class: nothing to set up for the stand-in.
package vazkii.botania;

public class Botania {
    public Botania() {
    }
}
