// Stand-in for Thaumcraft's IScribeTools.
package thaumcraft.api;

public interface IScribeTools {
}
