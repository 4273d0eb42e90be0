/*
 * Destroys glass-like blocks among the 27 positions around a point, at offsets -1..1 on x and z
 * and 0..2 on y. A block qualifies when its lowercased registry key contains "glass" and none of
 * kiln, door, furnace, chest, smoker, barrel, box, reinforce, cabinet, dresser, drawer or shatter.
 * m_46961_ is then called on it with false, but only when the world's m_5776_ check is false.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class CryptidDestroyGlassProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double sx = 0;
		double sy = 0;
		double sz = 0;
		sx = -1;
		for (int index0 = 0; index0 < (int) (3); index0++) {
			sy = 0;
			for (int index1 = 0; index1 < (int) (3); index1++) {
				sz = -1;
				for (int index2 = 0; index2 < (int) (3); index2++) {
					// A call at (0, 70, 0) covers x -1..1, y 70..72 and z -1..1; the key lookup is
					// repeated for every test, so minecraft:glass_pane qualifies while any key
					// holding "box" is skipped, even one that also contains "glass".
					if (ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("glass")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("kiln")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("door")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("furnace")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("chest")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("smoker")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("barrel")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("box")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("reinforced")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("reinforce")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("cabinet")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("dresser")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("drawer")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("shatter")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("shattered")) {
						if (!world.m_5776_()) {
							// The world is edited at each matching position as it is found, so
							// several panes in range all go in one call.
							world.m_46961_(BlockPos.m_274561_(x + sx, y + sy, z + sz), false);
						}
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
	}
}
