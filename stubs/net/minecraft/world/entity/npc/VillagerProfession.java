// Stand-in for Minecraft's VillagerProfession.
package net.minecraft.world.entity.npc;

import java.util.function.Predicate;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

// components: name, heldJobSite, acquirableJobSite, requestedItems, secondaryPoi, workSound
public record VillagerProfession(String m_35600_, Predicate<Holder<PoiType>> m_219657_, Predicate<Holder<PoiType>> m_219658_,
                                 ImmutableSet<Item> m_35601_, ImmutableSet<Block> m_35602_, SoundEvent m_35603_) {
}
