// Stand-in for Thaumcraft's IScribeTools: marks an item usable as scribing tools.
package thaumcraft.api;

public interface IScribeTools {
}
