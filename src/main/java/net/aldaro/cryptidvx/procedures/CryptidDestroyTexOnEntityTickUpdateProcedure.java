/*
 * Runs each tick for a CryptidDestroyTexEntity at x, y, z, on the server only, and breaks the
 * block there on a timer. A step of 1 to 3 is rolled once and stored in DATA_BreakSpeedRandomizer.
 * Each tick adds that step to DATA_TexUpdateC until the counter reaches 80. At that point the
 * block is broken with drops if it is still breakable, and the entity is removed either way. Any
 * other entity type reads both values as 0 and is never written to.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.aldaro.cryptidvx.entity.CryptidDestroyTexEntity;

public class CryptidDestroyTexOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			// Once the counter is above zero, the entity is removed early if the block is air,
			// unbreakable (destroy speed below 0) or has a destroy speed of 3 or more, since the
			// final break below would skip such blocks anyway.
			if (((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) > 0) && ((world.isEmptyBlock(BlockPos.containing(x, y, z)))
					|| (world.getBlockState(BlockPos.containing(x, y, z)).getDestroySpeed(world, BlockPos.containing(x, y, z)) < 0 || world.getBlockState(BlockPos.containing(x, y, z)).getDestroySpeed(world, BlockPos.containing(x, y, z)) >= 3))
					&& !entity.level().isClientSide())
				entity.discard();
			// A step of 0 means none has been rolled yet. Mth.nextInt is inclusive, so the stored
			// step is 1, 2 or 3, each with equal chance.
			if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_BreakSpeedRandomizer) : 0) <= 0) {
				if (entity instanceof CryptidDestroyTexEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidDestroyTexEntity.DATA_BreakSpeedRandomizer, Mth.nextInt(RandomSource.create(), 1, 3));
			}
			// The counter grows by the step while it is below 80 and can overshoot: step 3 goes
			// from 78 to 81, so the break comes after 27 ticks, against 40 for step 2 and 80 for
			// step 1.
			if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_BreakSpeedRandomizer) : 0) == 1) {
				if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) < 80) {
					if (entity instanceof CryptidDestroyTexEntity _datEntSetI)
						_datEntSetI.getEntityData().set(CryptidDestroyTexEntity.DATA_TexUpdateC, (entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) + 1);
				}
			} else if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_BreakSpeedRandomizer) : 0) == 2) {
				if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) < 80) {
					if (entity instanceof CryptidDestroyTexEntity _datEntSetI)
						_datEntSetI.getEntityData().set(CryptidDestroyTexEntity.DATA_TexUpdateC, (entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) + 2);
				}
			} else if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_BreakSpeedRandomizer) : 0) == 3) {
				if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) < 80) {
					if (entity instanceof CryptidDestroyTexEntity _datEntSetI)
						_datEntSetI.getEntityData().set(CryptidDestroyTexEntity.DATA_TexUpdateC, (entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) + 3);
				}
			}
			if ((entity instanceof CryptidDestroyTexEntity _datEntI ? _datEntI.getEntityData().get(CryptidDestroyTexEntity.DATA_TexUpdateC) : 0) >= 80) {
				// Containers are left alone, and a block that has become air or too hard since the
				// last tick is not broken.
				if (!(world.isEmptyBlock(BlockPos.containing(x, y, z)))
						&& (!(world.getBlockState(BlockPos.containing(x, y, z)).getDestroySpeed(world, BlockPos.containing(x, y, z)) < 0 || world.getBlockState(BlockPos.containing(x, y, z)).getDestroySpeed(world, BlockPos.containing(x, y, z)) >= 3)
								&& !(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof Container))) {
					BlockPos bp = BlockPos.containing(x, y, z);
					// Drops are spawned here, half a block up, and destroyBlock is told not to
					// drop, so items appear only once.
					Block.dropResources(world.getBlockState(bp), world, BlockPos.containing(x, y + 0.5, z), null);
					world.destroyBlock(bp, false);
				}
				if (!entity.level().isClientSide()) {
					entity.discard();
				}
			}
		}
	}
}
