/*
 * Moves a cryptid toward a hiding spot found by scanning a fixed box around the given point. One
 * of four DATA_Player* flags picks which horizontal neighbour (east +x, west -x, south +z, north
 * -z) must hold the two m_60815_ blocks; the flags are tested in that order and only the first
 * true one is used, so with none set nothing happens. The scan walks x offsets -6..5, then heights
 * 0..1, then z offsets -6..5, and stops at the first column that fits. It then clears the
 * ConcealSelf and LookedAtEventRandomizer entity data.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class ConcealBehindBlocksProcedure {
	// Looks for a two-high air gap that has solid blocks on the side facing the player and walks the cryptid there.
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any block is read; a non-cryptid entity passes this check
		// but fails every flag test below, so it is never moved.
		if (entity == null)
			return;
		// The offsets are reset at the top of each loop level, so a branch never relies on values
		// left over from an earlier pass.
		double xoffset = 0;
		double topoffset = 0;
		double zoffset = 0;
		if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerEast) : false) == true) {
			xoffset = -6;
			// The label lets the innermost match end all three loops at once; with 12 x steps, 2
			// heights and 12 z steps, up to 288 columns are tested. Example: with x = 100 the
			// first x checked is 94 and the last is 105, because the offset runs -6..5 and never
			// reaches +6.
			gaps: for (int index0 = 0; index0 < (int) (12); index0++) {
				topoffset = 0;
				for (int index1 = 0; index1 < (int) (2); index1++) {
					// Resetting here, once per height pass, matters: without it the second height
					// pass would start at z offset 6 and skip every z column.
					zoffset = -6;
					for (int index2 = 0; index2 < (int) (12); index2++) {
						// The backing column sits one block east (+1 on x) at the same two heights
						// as the gap, on the side of the gap that faces a player to the east.
						if (world.m_8055_(BlockPos.m_274561_(x + xoffset + 1, y + topoffset, z + zoffset)).m_60815_()) {
							if (world.m_8055_(BlockPos.m_274561_(x + xoffset + 1, y + topoffset + 1, z + zoffset)).m_60815_()) {
								// Both cells of the gap must pass m_46859_, so the spot is two
								// blocks tall starting at y + topoffset; a one-block gap is
								// rejected.
								if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset, z + zoffset))) {
									if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset + 1, z + zoffset))) {
										if (entity instanceof Mob _entity) {
											// The offsets are whole numbers, so the target keeps
											// the fractional part of the given x, y and z; the
											// last argument passed is 1.2.
											_entity.m_21573_().m_26519_(x + xoffset, y + topoffset, z + zoffset, 1.2);
										}
										if (entity instanceof CryptidEntity) {
											// ConcealSelf is set to 0 only when a gap is found; if
											// the scan finds nothing, the flag keeps whatever
											// value it already had.
											entity.m_20088_().m_135381_(CryptidEntity.DATA_ConcealSelf, 0);
										}
										// LookedAtEventRandomizer is written only when it is
										// nonzero, so a value that is already 0 is not written
										// again.
										if ((entity instanceof CryptidEntity _datEntR ? _datEntR.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) != 0) {
											if (entity instanceof CryptidEntity) {
												entity.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, 0);
											}
										}
										break gaps;
									}
								}
							}
						}
						zoffset = zoffset + 1;
					}
					topoffset = topoffset + 1;
				}
				xoffset = xoffset + 1;
			}
		} else if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerWest) : false) == true) {
			xoffset = -6;
			gaps: for (int index3 = 0; index3 < (int) (12); index3++) {
				topoffset = 0;
				for (int index4 = 0; index4 < (int) (2); index4++) {
					zoffset = -6;
					for (int index5 = 0; index5 < (int) (12); index5++) {
						if (world.m_8055_(BlockPos.m_274561_(x + xoffset - 1, y + topoffset, z + zoffset)).m_60815_()) {
							if (world.m_8055_(BlockPos.m_274561_(x + xoffset - 1, y + topoffset + 1, z + zoffset)).m_60815_()) {
								if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset, z + zoffset))) {
									if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset + 1, z + zoffset))) {
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(x + xoffset, y + topoffset, z + zoffset, 1.2);
										}
										if (entity instanceof CryptidEntity) {
											entity.m_20088_().m_135381_(CryptidEntity.DATA_ConcealSelf, 0);
										}
										if ((entity instanceof CryptidEntity _datEntR ? _datEntR.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) != 0) {
											if (entity instanceof CryptidEntity) {
												entity.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, 0);
											}
										}
										break gaps;
									}
								}
							}
						}
						zoffset = zoffset + 1;
					}
					topoffset = topoffset + 1;
				}
				xoffset = xoffset + 1;
			}
		} else if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerSouth) : false) == true) {
			xoffset = -6;
			gaps: for (int index6 = 0; index6 < (int) (12); index6++) {
				topoffset = 0;
				for (int index7 = 0; index7 < (int) (2); index7++) {
					zoffset = -6;
					for (int index8 = 0; index8 < (int) (12); index8++) {
						if (world.m_8055_(BlockPos.m_274561_(x + xoffset, y + topoffset, z + zoffset + 1)).m_60815_()) {
							if (world.m_8055_(BlockPos.m_274561_(x + xoffset, y + topoffset + 1, z + zoffset + 1)).m_60815_()) {
								if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset, z + zoffset))) {
									if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset + 1, z + zoffset))) {
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(x + xoffset, y + topoffset, z + zoffset, 1.2);
										}
										if (entity instanceof CryptidEntity) {
											entity.m_20088_().m_135381_(CryptidEntity.DATA_ConcealSelf, 0);
										}
										if ((entity instanceof CryptidEntity _datEntR ? _datEntR.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) != 0) {
											if (entity instanceof CryptidEntity) {
												entity.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, 0);
											}
										}
										break gaps;
									}
								}
							}
						}
						zoffset = zoffset + 1;
					}
					topoffset = topoffset + 1;
				}
				xoffset = xoffset + 1;
			}
		} else if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerNorth) : false) == true) {
			xoffset = -6;
			gaps: for (int index9 = 0; index9 < (int) (12); index9++) {
				topoffset = 0;
				for (int index10 = 0; index10 < (int) (2); index10++) {
					zoffset = -6;
					for (int index11 = 0; index11 < (int) (12); index11++) {
						if (world.m_8055_(BlockPos.m_274561_(x + xoffset, y + topoffset, z + zoffset - 1)).m_60815_()) {
							if (world.m_8055_(BlockPos.m_274561_(x + xoffset, y + topoffset + 1, z + zoffset - 1)).m_60815_()) {
								if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset, z + zoffset))) {
									if (world.m_46859_(BlockPos.m_274561_(x + xoffset, y + topoffset + 1, z + zoffset))) {
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(x + xoffset, y + topoffset, z + zoffset, 1.2);
										}
										if (entity instanceof CryptidEntity) {
											entity.m_20088_().m_135381_(CryptidEntity.DATA_ConcealSelf, 0);
										}
										if ((entity instanceof CryptidEntity _datEntR ? _datEntR.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) != 0) {
											if (entity instanceof CryptidEntity) {
												entity.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, 0);
											}
										}
										break gaps;
									}
								}
							}
						}
						zoffset = zoffset + 1;
					}
					topoffset = topoffset + 1;
				}
				xoffset = xoffset + 1;
			}
		}
	}
}
