/*
 * Block entity with no fields of its own, bound to the REGEN_BLOCK type. RegenBlockBlock reads the
 * "BlockName" string from its persistent data to learn which block to put back.
 */
package net.aldaro.cryptidvx.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.aldaro.cryptidvx.init.CryptidVxModBlockEntities;

public class RegenBlockBlockEntity extends BlockEntity {
	public RegenBlockBlockEntity(BlockPos position, BlockState state) {
		super(CryptidVxModBlockEntities.REGEN_BLOCK.get(), position, state);
	}
}
