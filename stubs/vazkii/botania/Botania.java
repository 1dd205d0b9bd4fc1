// Stand-in for Botania's main mod class.
package vazkii.botania;

public class Botania {
    public Botania() {
    }
}
