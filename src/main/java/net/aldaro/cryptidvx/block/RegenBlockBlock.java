/*
 * Turns itself back into another block some time after it is placed. The first method starts a
 * REGEN_TICKS wait at its position. When the wait ends, the second reads a block id from the
 * attached block entity and writes that block's state over this one. The third method creates that
 * block entity, which is where the id is kept.
 */
package net.aldaro.cryptidvx.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.block.entity.RegenBlockBlockEntity;

/** Stands where the cryptid broke a block; after REGEN_TICKS it puts back the block its block entity names as "BlockName", or air. */
public class RegenBlockBlock extends Block implements EntityBlock {
	/** 30 seconds. */
	public static final int REGEN_TICKS = 600;

	public RegenBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(-1, 3600000).m_60910_().m_60955_());
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Queues this block at pos with REGEN_TICKS (600) as the delay; m_213897_ is what runs
		// when it ends.
		world.m_186460_(pos, this, REGEN_TICKS);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		BlockEntity blockEntity = world.m_7702_(pos);
		// With no block entity, or no "BlockName" key, the name is empty, and the result below is
		// air.
		String name = blockEntity == null ? "" : blockEntity.getPersistentData().m_128461_("BlockName");
		// The empty string skips the lookup entirely. A name such as "minecraft:stone" is resolved
		// through the Forge block registry.
		Block block = name.isEmpty() ? null : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
		// Writes the m_49966_ state of the chosen block, or of Blocks.f_50016_ when there is none,
		// with flag 3. Properties of the block that stood there before are not restored.
		world.m_7731_(pos, (block == null ? Blocks.f_50016_ : block).m_49966_(), 3);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Every RegenBlockBlock gets a fresh block entity, whose persistent data carries the
		// "BlockName" string.
		return new RegenBlockBlockEntity(pos, state);
	}
}
