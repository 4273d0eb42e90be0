/*
 * Runs a cryptid's timed chase-and-flee routine, driven by one counter, DATA_SprintSlam, which
 * execute raises by one per call while it is above zero and below 560. From 1 to 399 the entity
 * chases the nearest eligible player and raises DATA_SlamingPlayer once someone is close. From 400
 * to 559 it picks a far target away from the player's side, runs there, and now and then screams
 * and shakes nearby players' screens. At 560 it vanishes, and several escape conditions make it
 * vanish earlier. Each check re-reads the entity's synched data, so one call can cross from one
 * stage into the next.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

/**
 * Holds no state of its own; every counter and flag lives in the CryptidEntity's synched entity
 * data.
 */
public class SprintSlamProcedure {
	/**
	 * Every duration here is counted in calls, since each counter moves by one per call. For an
	 * entity that is not a CryptidEntity, every value reads as 0 or false, so nothing happens.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A nonzero DATA_SlamingPlayer stops every stage below, which freezes all the counters
		// this procedure manages.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0) {
			// Stage one, the chase, runs only for counter values 1 to 399. A counter of 0 or below
			// leaves the whole routine idle.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 400) {
				// The box is 28 blocks on each side around x, y, z, so a player within 14 blocks
				// on every axis counts as near. The give-up timer advances only while someone is
				// this close.
				if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 28, 28, 28), e -> true).isEmpty()) {
					// Capping the increment at 190 keeps the timer from climbing past its vanish
					// threshold.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintTakingTooLongTimer) : 0) < 190) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SprintTakingTooLongTimer,
									(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintTakingTooLongTimer) : 0) + 1);
					}
					// This check reads the value again, so the increment just made counts. After
					// 190 calls near a player without a slam starting, the entity vanishes.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintTakingTooLongTimer) : 0) >= 190) {
						// The sound is played from the server side at y + 1.5, with volume 2 and a
						// pitch drawn between 0.8 and 1.
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE,
											(float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
								} else {
									_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
											SoundSource.HOSTILE, (float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
								}
							}
						}
						// The server sends 50 particles, spread 0.4 horizontally and 1 vertically.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
						// Removal is done only on the server side.
						if (!entity.m_9236_().m_5776_())
							entity.m_146870_();
					}
				}
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Gathers every entity within 162.5 blocks on each axis and sorts them by
					// squared distance, nearest first, so the loop reaches the closest player
					// first.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(162.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
					// Only the nearest survival/adventure player is handled
					for (Entity entityiterator : _entfound) {
						// Skips non-players and players in creative or spectator mode. On the
						// server each checker reads the player's game mode directly. On the client
						// it looks up the player's entry in the connection by profile id and
						// returns false if there is none, so a player whose mode is unknown still
						// counts as eligible.
						if (!(entityiterator instanceof Player) || (new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entityiterator)) || (new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
								}
								return false;
							}
						}.checkGamemode(entityiterator)))
							continue;
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0
								&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 550) {
							// This box is 7 blocks wide, so the entity is steered toward the
							// target at speed 2.7 only while no player is within 3.5 blocks on
							// every axis.
							if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 7, 7, 7), e -> true).isEmpty()) {
								if (entity instanceof Mob _mobEnt) {
									_mobEnt.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 2.7);
								}
							}
						}
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0
								&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 550) {
							// The slam box is 8 blocks wide, 4 each way. A player between 3.5 and
							// 4 blocks out therefore both keeps the steering going and raises the
							// flag in the same call.
							if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty()) {
								// Setting the flag to 1 makes the outer check fail on every later
								// call, which ends this procedure's work.
								if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0) {
									if (entity instanceof CryptidEntity _datEntSetI)
										_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SlamingPlayer, 1);
								}
							}
						}
						break;
					}
				}
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Searches a tall, narrow box reaching 12 blocks out horizontally and 100
					// vertically.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82377_(12, 100, 12), e -> true).stream()
							.sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (!(entityiterator instanceof Player) || (new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entityiterator)) || (new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
								}
								return false;
							}
						}.checkGamemode(entityiterator)))
							continue;
						// The entity vanishes if an eligible player is more than 10 blocks above
						// or below it, or stands at exactly its x and z. For example, with the
						// entity at y 64 and a player at y 80, 80 > 74, so it vanishes. This test
						// uses the entity's own coordinates, not the x, y, z arguments.
						if ((entityiterator.m_20186_() > (entity.m_20186_() + 10)) || (entityiterator.m_20186_() < (entity.m_20186_() - 10))
								|| (entityiterator.m_20185_() == entity.m_20185_() && entityiterator.m_20189_() == entity.m_20189_())) {
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE,
												(float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
									} else {
										_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
												SoundSource.HOSTILE, (float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
									}
								}
							}
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
							if (!entity.m_9236_().m_5776_())
								entity.m_146870_();
							// Stopping after the first vanish keeps the effects from repeating for
							// other players.
							break;
						}
					}
				}
				// Advances stage one. A counter of 399 becomes 400 here, and the stage-two check
				// below reads that new value in the same call.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SprintSlam,
							(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) + 1);
			}
			// Stage two, the flight, covers counter values 400 to 559.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) >= 400
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 560) {
				// The direction flags are tried in the order east, west, south, north, and only
				// the first true one is used. Each RunTo coordinate is written only while it is
				// still 0, so 0 means unset, and a chosen target then stays fixed.
				if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerEast) : false) == true) {
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
						// A player to the east sends the entity 120 blocks toward negative x. From
						// x 50, for example, the target x is -70, and the int cast truncates
						// toward zero.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x - 120));
					}
					// Adds a sideways scatter of -30 to 30 blocks, inclusive, to the current z.
					// For example, z -10 with a draw of 25 gives 15.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
					}
				} else if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerWest) : false) == true) {
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
						// Mirrors the east case and runs 120 blocks toward positive x.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x + 120));
					}
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
					}
				} else if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerSouth) : false) == true) {
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
					}
					// A player to the south sends the entity 120 blocks toward negative z, and the
					// scatter goes on x instead.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z - 120));
					}
				} else if ((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_PlayerNorth) : false) == true) {
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
					}
					// Mirrors the south case and runs toward positive z.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z + 120));
					}
				}
				// Steering and screaming happen only for counter values 404 to 549. From 550 to
				// 559 the counter still climbs, but no new path or scream is issued.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 403
						&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 550) {
					if (entity instanceof Mob _mobEnt) {
						// The target height is the top of the target column on the
						// MOTION_BLOCKING_NO_LEAVES heightmap, which ignores leaves. The speed of
						// 2.7 is the same as in the chase.
						_mobEnt.m_21573_()
								.m_26519_((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0.0),
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
												(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0),
												(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0)),
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0), 2.7);
					}
					// When the scream timer is 0 it is set to 6, and the countdown below runs in
					// the same call, leaving 5. Later calls read 4, 3, 2, 1 and 0, so the scream
					// repeats every sixth call.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayScreamTimer) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayScreamTimer, 6);
						// No scream is played while any player is within 4 blocks on every axis.
						if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty()) {
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.run_scream")), SoundSource.HOSTILE,
												3, (float) 0.8);
									} else {
										_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.run_scream")),
												SoundSource.HOSTILE, 3, (float) 0.8, false);
									}
								}
							}
							// Screen shake applies only if some player is within 70 blocks on
							// every axis. The list below then searches a box grown by 70 around
							// the point.
							if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 140, 140, 140), e -> true).isEmpty()) {
								{
									final Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(70), e -> true).stream()
											.sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Every player in range is shaken here, creative and
										// spectator players included, unlike in the chase loops.
										if (entityiterator instanceof Player) {
											// Adds 7 to the current ScreenShakeTimer on each
											// scream. A player with no variables capability reads
											// a fresh default object here, but the ifPresent below
											// then writes nothing for that player.
											double _setval = (entityiterator
													.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CryptidVxModVariables.PlayerVariables())).ScreenShakeTimer
													+ 7;
											entityiterator.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.ScreenShakeTimer = _setval;
												capability.syncPlayerVariables(entityiterator);
											});
										}
									}
								}
							}
						}
					}
					// Counts the scream timer down toward 0 and never goes below it.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayScreamTimer) : 0) > 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayScreamTimer,
									(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayScreamTimer) : 0) - 1);
					}
				}
				// Advances stage two. A counter of 559 becomes 560 here, and the final check below
				// makes the entity vanish in the same call.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SprintSlam,
							(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) + 1);
			}
			// Stage three: at 560 or above, the entity vanishes with the same sound, particles and
			// server-side removal as the early exits.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) >= 560) {
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
									SoundSource.HOSTILE, (float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
						} else {
							_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE,
									(float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
