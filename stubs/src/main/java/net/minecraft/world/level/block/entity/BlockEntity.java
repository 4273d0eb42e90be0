// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos pos;
	private CompoundTag persistentData = new CompoundTag();

	/**
	 * The state is not kept, unlike Minecraft, where the block entity holds its state.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.pos = pos;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public void m_142466_(CompoundTag tag) {
		persistentData = tag.m_128469_("ForgeData");
	}

	public CompoundTag m_187480_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
		tag.m_128405_("x", pos.m_123341_());
		tag.m_128405_("y", pos.m_123342_());
		tag.m_128405_("z", pos.m_123343_());
		tag.m_128365_("ForgeData", persistentData);
		return tag;
	}

	/** Nothing is held that needs letting go here. */
	public void m_7651_() {
	}
}
