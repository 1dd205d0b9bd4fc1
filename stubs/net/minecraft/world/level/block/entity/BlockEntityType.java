// Stand-in for Minecraft's BlockEntityType: a block entity kind.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
