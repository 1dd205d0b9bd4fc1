// Stand-in for Forge's ToolAction: a named thing a tool can do.
package net.minecraftforge.common;

public record ToolAction(String name) {
}
