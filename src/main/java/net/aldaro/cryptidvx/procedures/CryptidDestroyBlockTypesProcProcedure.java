/*
 * Lets a CryptidEntity that stands still beside planks or fences break them after a delay. Each
 * call scans the 27 positions around the point (offsets -1..1 on x and z, 0..2 on y) for keys
 * containing "planks" or "fence". DATA_BreakFencesAndPlanksTimer counts down while the entity is
 * nearly motionless next to such a block, and climbs back toward 500 otherwise. Each time the
 * timer reaches zero, a sound plays and DATA_BreakFencesAndPlanksAmount rises; at two, every
 * matching block in the area is destroyed and both values reset.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class CryptidDestroyBlockTypesProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		boolean BlockFound = false;
		BlockFound = false;
		sx = -1;
		for (int index0 = 0; index0 < (int) (3); index0++) {
			sy = 0;
			for (int index1 = 0; index1 < (int) (3); index1++) {
				sz = -1;
				for (int index2 = 0; index2 < (int) (3); index2++) {
					if (ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("planks")
							|| ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("fence")) {
						BlockFound = true;
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
		// Nearly motionless means both velocity components read by m_7094_ and m_7096_ lie
		// strictly between -0.01 and 0.01; only then, and only with a block found, does the timer
		// drop, stopping at 0.
		if (entity.m_20184_().m_7094_() < 0.01 && entity.m_20184_().m_7094_() > -0.01 && entity.m_20184_().m_7096_() < 0.01 && entity.m_20184_().m_7096_() > -0.01 && BlockFound) {
			if ((entity instanceof CryptidEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer)) : 0) > 0) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer,
							(entity instanceof CryptidEntity _datEntI1 ? (_datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer)) : 0) - 1);
			}
		} else {
			// Otherwise the timer climbs by one per call, but never past 500.
			if ((entity instanceof CryptidEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer)) : 0) < 500) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer,
							(entity instanceof CryptidEntity _datEntI1 ? (_datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer)) : 0) + 1);
			}
		}
		// Trace from a full timer: 500 still calls bring it to 0, the first sound plays, Amount
		// becomes 1 and the timer is set to 20; 20 more calls bring the second sound and Amount 2.
		if ((entity instanceof CryptidEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer)) : 0) <= 0) {
			if ((entity instanceof CryptidEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksAmount)) : 0) < 2) {
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")),
								SoundSource.BLOCKS, 1, 0.7f);
					} else {
						_level.m_7785_(x, y + 1, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 0.7f,
								false);
					}
				}
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksAmount,
							(entity instanceof CryptidEntity _datEntI1 ? (_datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksAmount)) : 0) + 1);
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer, 20);
			}
			// This is checked after the increment above, so the second sound and the break happen
			// in the same call.
			if ((entity instanceof CryptidEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksAmount)) : 0) >= 2) {
				sx = -1;
				for (int index3 = 0; index3 < (int) (3); index3++) {
					sy = 0;
					for (int index4 = 0; index4 < (int) (3); index4++) {
						sz = -1;
						for (int index5 = 0; index5 < (int) (3); index5++) {
							if (ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("planks")
									|| ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
											.toLowerCase().contains("fence")) {
								if (!world.m_5776_()) {
									// m_46961_ is given false for each plank or fence position;
									// afterwards Amount 0 and timer 500 restart the full delay.
									world.m_46961_(BlockPos.m_274561_(x + sx, y + sy, z + sz), false);
								}
							}
							sz = sz + 1;
						}
						sy = sy + 1;
					}
					sx = sx + 1;
				}
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksAmount, 0);
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer, 500);
			}
		}
	}
}
