/*
 * Returns 1 or 0.55 for an entity from the blocks around (x, y, z), or 0 when the entity is null.
 * Four tests look at the neighbouring column one block toward +x, -x, +z and -z in turn, each
 * combined with the entity's own column, and the first one that matches returns 0.55. These tests
 * are skipped for a CryptidEntity whose DATA_HorizontalClimb flag is set. A final test on
 * Blocks.f_49990_ and entity.m_6069_() can also give 0.55. The method only reads the world and the
 * entity's data and writes nothing.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Holds one static method and no state.
 */
public class CryptidBoundingBoxScaleProcedure {
	/**
	 * Every matching test returns the same 0.55, so the order of the column tests does not change
	 * the result. Only the null guard must stay first, because every later test dereferences the
	 * entity.
	 */
	public static double execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity gives 0 before any block is looked up, a value neither normal result uses.
		if (entity == null)
			return 0;
		// Matches when any of three column patterns holds. The first is the x+1 column with y and
		// y+1 failing m_60815_ while y+2 passes it or carries the leaves tag. The second is the
		// same pattern on the entity's own column. The third is x+1 with y+1 and y+2 failing
		// m_60815_ while y and y+3 both pass it or are both leaves. The climb check after the
		// closing parenthesis applies to all three.
		if ((!world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_()
						&& ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_()
								&& world.m_8055_(BlockPos.m_274561_(x + 1, y + 3, z)).m_60815_())
								|| (world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
										&& world.m_8055_(BlockPos.m_274561_(x + 1, y + 3, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))))
				&& !((entity instanceof CryptidEntity _datEntB
						&& _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) == true)))
			return 0.55;
		// Same three patterns with the neighbour column at x-1. The own-column pattern is
		// identical in all four tests, so whenever it matches, the +x test has already returned.
		if ((!world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_()
						&& ((world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_()
								&& world.m_8055_(BlockPos.m_274561_(x - 1, y + 3, z)).m_60815_())
								|| (world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
										&& world.m_8055_(BlockPos.m_274561_(x - 1, y + 3, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))))
				&& !((entity instanceof CryptidEntity _datEntB
						&& _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) == true)))
			return 0.55;
		// Same patterns with the neighbour column at z+1.
		if ((!world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_()
						&& ((world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_()
								&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z + 1)).m_60815_())
								|| (world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
										&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))))
				&& !((entity instanceof CryptidEntity _datEntB
						&& _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) == true)))
			return 0.55;
		// Same patterns with the neighbour column at z-1.
		if ((!world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
						&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
								|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				|| !world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_()
						&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_()
						&& ((world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_()
								&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z - 1)).m_60815_())
								|| (world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
										&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))))
				&& !((entity instanceof CryptidEntity _datEntB
						&& _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) == true)))
			return 0.55;
		// Looks only at (x, y, z) and (x, y-1, z) for Blocks.f_49990_, plus entity.m_6069_().
		// Unlike the column tests, this one applies even while DATA_HorizontalClimb is set.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49990_ || world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49990_
				|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49990_
				|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49990_
				|| entity.m_6069_()) {
			return 0.55;
		}
		// Reached only when none of the tests above matched.
		return 1;
	}
}
