/*
 * Advances a countdown on a CryptidEntity that ends in swapping nearby blocks whose registry key
 * contains "planks" or "fence" for CryptidVxModBlocks.REGEN_BLOCK. Each call scans the 27 blocks
 * from (x-1, y, z-1) to (x+1, y+2, z+1) and then moves DATA_BreakFencesAndPlanksTimer. The timer
 * climbs toward 500 unless the entity's m_20184_ components are near zero and a match is present,
 * in which case it falls toward 0. At 0 a sound plays and DATA_BreakFencesAndPlanksAmount counts a
 * strike. The second strike replaces every match, carrying over state properties and block entity
 * data, and then resets both values. Progress between calls lives only in these two data values.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.init.CryptidVxModBlocks;

/**
 * Holds one static method and no state.
 */
public class CryptidBreakBlockTypesProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity leaves the world and both counters untouched.
		if (entity == null)
			return;
		String BlockN = "";
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// Only decides which way the timer moves. The break pass below rescans the box itself.
		boolean BlockFound = false;
		BlockFound = false;
		sx = (-1);
		// The offsets are reset at each loop level, giving sx -1..1, sy 0..2 and sz -1..1.
		for (int index0 = 0; index0 < 3; index0++) {
			sy = 0;
			for (int index1 = 0; index1 < 3; index1++) {
				sz = (-1);
				for (int index2 = 0; index2 < 3; index2++) {
					// The test looks for a substring in the lower-cased key, so
					// "minecraft:oak_planks" and "minecraft:oak_fence_gate" both match.
					if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz)).m_60734_()).toString().toLowerCase().contains("planks")
							|| ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz)).m_60734_()).toString().toLowerCase().contains("fence")) {
						BlockFound = true;
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
		// The timer counts up when either m_7094_ or m_7096_ lies outside (-0.01, 0.01), or when
		// nothing matched. It counts down only when both components are inside that range and a
		// match exists.
		if (!(entity.m_20184_().m_7094_() < 0.01 && entity.m_20184_().m_7094_() > (-0.01) && entity.m_20184_().m_7096_() < 0.01 && entity.m_20184_().m_7096_() > (-0.01))
				|| !BlockFound) {
			// The < 500 guard caps the timer at 500. The > 0 guard below stops this path from
			// taking it negative.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer) : 0) < 500) {
				if (entity instanceof CryptidEntity _entity)
					_entity.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer,
							(entity instanceof CryptidEntity _datEntI2 ? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer) : 0) + 1);
			}
		} else {
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer) : 0) > 0) {
				if (entity instanceof CryptidEntity _entity)
					_entity.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer,
							(entity instanceof CryptidEntity _datEntI2 ? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer) : 0) - 1);
			}
		}
		// This check runs after the step above, so a decrement from 1 to 0 takes effect in the
		// same call. For an entity that is not a CryptidEntity, both reads give 0 and no write
		// applies, so the sound plays on every call while the strike count stays 0.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksTimer) : 0) <= 0) {
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksAmount) : 0) < 2) {
				// The sound plays only when world.m_5776_() is false, at (x, y+1, z) with the
				// values 1 and 0.7.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y + 1, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 0.7f);
					} else {
						_level.m_7785_(x, y + 1, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS,
								1, 0.7f, false);
					}
				}
				if (entity instanceof CryptidEntity _entity)
					_entity.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksAmount,
							(entity instanceof CryptidEntity _datEntI2 ? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksAmount) : 0) + 1);
				// Setting the timer to 20 spaces the strikes apart. Starting from 500 with a still
				// entity beside a match, the first strike comes on call 500 and the second on call
				// 520.
				if (entity instanceof CryptidEntity _entity)
					_entity.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer, 20);
			}
			// This block runs in the same call as the second strike, because the count has just
			// reached 2.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_BreakFencesAndPlanksAmount) : 0) >= 2) {
				sx = (-1);
				for (int index3 = 0; index3 < 3; index3++) {
					sy = 0;
					for (int index4 = 0; index4 < 3; index4++) {
						sz = (-1);
						for (int index5 = 0; index5 < 3; index5++) {
							if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz)).m_60734_()).toString().toLowerCase().contains("planks")
									|| ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz)).m_60734_()).toString().toLowerCase().contains("fence")) {
								// The key is read before replacement, because afterwards the
								// position holds REGEN_BLOCK.
								BlockN = ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz)).m_60734_()).toString();
								if (!world.m_5776_()) {
									// Level event 2001 is sent with the id that Block.m_49956_
									// gives for the old state, before that state is overwritten.
									world.m_46796_(2001, BlockPos.m_274561_(x + sx, y + sy, z + sz), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz))));
									{
										BlockPos _pos = BlockPos.m_274561_(x + sx, y + sy, z + sz);
										BlockState _bs = CryptidVxModBlocks.REGEN_BLOCK.get().m_49966_();
										BlockState _bso = world.m_8055_(_pos);
										// Each old property is copied when its m_61708_ key names
										// a property of REGEN_BLOCK. If the target rejects a
										// value, it throws and that property keeps its default.
										for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
											Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
											if (property != null) {
												if (_bs.m_61143_(property) != null)
													try {
														_bs = _bs.m_61124_(property, entry.getValue());
													} catch (Exception e) {
														// Skip properties that are not API-compatible between source and target
													}
											}
										}
										// The old block entity's tag is saved, and m_7651_ is
										// called on it, before the state is replaced. The tag is
										// then loaded into whatever block entity exists at the
										// position afterwards, and any failure there is ignored.
										BlockEntity _blockEntity = world.m_7702_(_pos);
										CompoundTag _tag = null;
										if (_blockEntity != null) {
											_tag = _blockEntity.m_187480_();
											_blockEntity.m_7651_();
										}
										world.m_7731_(_pos, _bs, 3);
										if (_tag != null) {
											_blockEntity = world.m_7702_(_pos);
											if (_blockEntity != null)
												try {
													_blockEntity.m_142466_(_tag);
												} catch (Exception e) {
												}
										}
									}
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(x + sx, y + sy, z + sz);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										// Stores the old key, for example "minecraft:oak_planks",
										// under "BlockName" in the new block entity's persistent
										// data. Nothing is stored when the new block has no block
										// entity.
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128359_("BlockName", BlockN);
										// Passes the same state as both the old and the new value,
										// with flag 3, after the data has been written.
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
								}
							}
							sz = sz + 1;
						}
						sy = sy + 1;
					}
					sx = sx + 1;
				}
				// Resetting the count to 0 and the timer to 500 restarts the cycle. A still entity
				// that stays beside a match needs another 520 calls before the next break.
				if (entity instanceof CryptidEntity _entity)
					_entity.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksAmount, 0);
				if (entity instanceof CryptidEntity _entity)
					_entity.m_20088_().m_135381_(CryptidEntity.DATA_BreakFencesAndPlanksTimer, 500);
			}
		}
	}
}
