/*
 * Drives a counter, DATA_PeekFromBehind, held in a CryptidEntity's data, and ties its progress to
 * the blocks around the point (x, y, z). While the counter is between 1 and 1200 it is raised by
 * one. The first true flag among PlayerEast, PlayerWest, PlayerSouth and PlayerNorth then picks a
 * direction. That direction's block checks either keep the run going, with a sound on one count
 * and an effect on each call, or set the counter back to 0. A counter at 0 or below is left
 * untouched, so nothing in this method starts a run, and a final check clears any count of 1201 or
 * more.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Holds no state of its own; every value it reads or changes lives in the entity's data or in the
 * world passed in.
 */
public class PeekFromBehindBlocksProcedure {
	/**
	 * Meant to be called repeatedly, re-reading the counter on each call; x, y and z are the base
	 * cell for every block lookup and for the sound, and the entity's own position is never read
	 * here.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// For a non-null entity that is not a CryptidEntity, each data read falls back to 0 or
		// false, so neither counter check passes and nothing changes.
		if (entity == null)
			return;
		// Only counts 1 to 1200 inclusive are handled here; a count of 1200 is raised to 1201,
		// which the final check in this same call resets to 0.
		if (((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0)) > 0 && ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0)) < 1201) {
			// advance the peek timer while it is running
			if (entity instanceof CryptidEntity _datEntSetI) {
				// The increment comes before any block check, so later reads in this call see the
				// new value: a count of 1 becomes 2 here, and that is the value the == 2 sound
				// checks below match.
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind,
						(((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0)) + 1));
			}
			// The flags are tested in the fixed order East, West, South, North, so when several
			// are true only the first one decides; when none is true the count is only raised and
			// no block is read.
			if (((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerEast) : false)) == true) {
				// For East, the cells one step along +x at heights y and y + 1 must both pass
				// m_60815_; if either fails, the count is cleared below.
				if ((world.m_8055_(BlockPos.m_274561_(x + 1, y, z))).m_60815_() && (world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z))).m_60815_()) {
					// The base cells (x, y, z) and (x, y + 1, z) must both pass m_46859_,
					// otherwise the count is cleared.
					if (world.m_46859_(BlockPos.m_274561_(x, y, z)) && world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
						// Of the two diagonal cells beside the +x pair, z + 1 is tried first and z
						// - 1 only when z + 1 passes m_60815_. For example, if z + 1 fails, this
						// branch runs and z - 1 is never read; the run ends only when both pass.
						if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 1))).m_60815_()) {
							// Since the count was already raised, this matches only the call that
							// moved it from 1 to 2, so the bone_cracking sound comes once per run
							// rather than on every call.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									// The sound needs a Level rather than a plain LevelAccessor;
									// an accessor that is not a Level gets no sound, while the
									// effect below is still applied.
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											// The sound event is looked up by id in the Forge
											// sound registry on every play. The same id, the
											// HOSTILE category and the values 3 and 1 appear in
											// all eight sound branches of this method, so any
											// change must be repeated in each.
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							// Reapplied on every call while this branch holds: the
							// MobEffectInstance lasts 2 ticks at amplifier 200 with both flags
							// false, so it runs out almost at once after the calls stop or the
							// blocks change.
							if (entity instanceof LivingEntity _entity) {
								// Gated on m_5776_ of the entity's m_9236_() value, just as the
								// sound is gated on world.m_5776_().
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z - 1))).m_60815_()) {
							// Mirrors the z + 1 branch for the z - 1 diagonal, with the same
							// single sound at count 2 and the same per-call effect.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else {
							// Both diagonals beside the +x pair pass m_60815_, so the run ends
							// here; after this the calls do nothing until something sets the count
							// positive again.
							if (entity instanceof CryptidEntity _datEntSetI) {
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
							}
						}
					} else {
						// Reached when either base cell fails m_46859_; the count goes to 0 even
						// if the +x pair still passes.
						if (entity instanceof CryptidEntity _datEntSetI) {
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
						}
					}
				} else {
					// Reached when either +x cell fails m_60815_; the base cells and the diagonals
					// are not read in this case.
					if (entity instanceof CryptidEntity _datEntSetI) {
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
					}
				}
			} else if (((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerWest) : false)) == true) {
				// West repeats the East checks along -x: the cell pair is at x - 1, and the
				// diagonals are tried in the order z - 1, then z + 1.
				if ((world.m_8055_(BlockPos.m_274561_(x - 1, y, z))).m_60815_() && (world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z))).m_60815_()) {
					if (world.m_46859_(BlockPos.m_274561_(x, y, z)) && world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
						if (!(world.m_8055_(BlockPos.m_274561_(x - 1, y, z - 1))).m_60815_()) {
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							// Same 2-tick, amplifier 200 effect as the East branches, reapplied on
							// each call.
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else if (!(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 1))).m_60815_()) {
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else {
							// Both diagonals beside the x - 1 pair pass m_60815_, so the West run
							// ends.
							if (entity instanceof CryptidEntity _datEntSetI) {
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
							}
						}
					} else {
						if (entity instanceof CryptidEntity _datEntSetI) {
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
						}
					}
				} else {
					if (entity instanceof CryptidEntity _datEntSetI) {
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
					}
				}
			} else if (((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerSouth) : false)) == true) {
				// South uses the cell pair at z + 1, with the diagonal at x - 1 tried before the
				// one at x + 1.
				if ((world.m_8055_(BlockPos.m_274561_(x, y, z + 1))).m_60815_() && (world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1))).m_60815_()) {
					if (world.m_46859_(BlockPos.m_274561_(x, y, z)) && world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
						if (!(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 1))).m_60815_()) {
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 1))).m_60815_()) {
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else {
							// Both diagonals beside the z + 1 pair pass m_60815_, so the South run
							// ends.
							if (entity instanceof CryptidEntity _datEntSetI) {
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
							}
						}
					} else {
						if (entity instanceof CryptidEntity _datEntSetI) {
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
						}
					}
				} else {
					if (entity instanceof CryptidEntity _datEntSetI) {
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
					}
				}
			} else if (((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerNorth) : false)) == true) {
				// North uses the cell pair at z - 1, with the diagonal at x + 1 tried before the
				// one at x - 1.
				if ((world.m_8055_(BlockPos.m_274561_(x, y, z - 1))).m_60815_() && (world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1))).m_60815_()) {
					if (world.m_46859_(BlockPos.m_274561_(x, y, z)) && world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
						if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z - 1))).m_60815_()) {
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else if (!(world.m_8055_(BlockPos.m_274561_(x - 1, y, z - 1))).m_60815_()) {
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 3,
													1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, (false), (false)));
							}
						} else {
							// Both diagonals beside the z - 1 pair pass m_60815_, so the North run
							// ends.
							if (entity instanceof CryptidEntity _datEntSetI) {
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
							}
						}
					} else {
						if (entity instanceof CryptidEntity _datEntSetI) {
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
						}
					}
				} else {
					if (entity instanceof CryptidEntity _datEntSetI) {
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
					}
				}
			}
		}
		// reset the peek timer once it has run out
		if (((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0)) >= 1201) {
			// Runs after the direction branches so that the 1201 produced by this call's increment
			// is cleared at once. It also clears any count already above 1200, which the first
			// check skips. A run that starts at 1 and is never cleared early therefore lasts 1200
			// calls.
			if (entity instanceof CryptidEntity _datEntSetI) {
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PeekFromBehind, 0);
			}
		}
	}
}
