/*
 * Drives a timed run-away-and-reappear sequence for a CryptidEntity through its
 * RunAwayAppearBehind counter, and is meant to be called repeatedly with the entity's own
 * position. While the counter is 1 to 99 the entity plays the run_scream sound at intervals, adds
 * screen shake to nearby players, and heads for a point 120 blocks away chosen from its direction
 * flags. On reaching 100 it plays the disappear sound and particles and gets a short effect. At
 * 101 it is moved six blocks behind the nearest eligible player, or removed if no spot fits, and
 * then it keeps facing that player. At 125 it waits for ScreamTimer to be 0 before a last
 * disappear, after which the counter is parked at 126. Every value kept between calls lives in the
 * entity's data fields, so a counter of 0 or 126, or an entity that is not a CryptidEntity, makes
 * the call do nothing.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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
 * Holds only a static entry point with no instance state; everything that must persist between
 * calls is stored on the entity.
 */
public class RunAwayAppearBehindProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Phase one covers counter values 1 through 99; nothing in this method raises the counter
		// from 0, so the sequence starts only once it is already above zero.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) > 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) < 100) {
			// A RunAwayScreamTimer of 0 plays the sound and restarts the timer at 6; because the
			// decrement below runs in the same call, the timer goes 0→6→5 now, then 4, 3, 2, 1, 0
			// over the next five calls, so the sound repeats every sixth call.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayScreamTimer) : 0) == 0) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayScreamTimer, 6);
				// The sound plays 1.5 above the given position at volume 5 and pitch 0.8, and only
				// when both m_5776_ checks are false.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.run_scream")), SoundSource.HOSTILE, 5,
								0.8f);
					} else {
						_level.m_7785_(x, y + 1.5, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.run_scream")), SoundSource.HOSTILE,
								5, 0.8f, false);
					}
				}
				// Shake is handed out only when m_6443_ finds at least one Player in a box of 140
				// per axis built by m_165882_ around the position; the players that actually get
				// shaken come from the separate search below.
				if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 140, 140, 140), e -> true).isEmpty()) {
					Vec3 _center = new Vec3(x, y, z);
					// Gathers every entity in the center box grown by m_82400_(70), ordered by
					// m_20238_ to the center, and the loop then keeps only Players.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(70), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof Player) {
							// Reads the player's ScreenShakeTimer, or the value in a fresh
							// PlayerVariables when the capability is absent, and adds 7; for
							// example 3 becomes 10, so repeated screams stack shake time.
							double _setval = (entityiterator instanceof Player _plrCldGet
									? _plrCldGet.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CryptidVxModVariables.PlayerVariables())
									: new CryptidVxModVariables.PlayerVariables()).ScreenShakeTimer + 7;
							// The new value is written and synced only for players that carry the
							// capability, so the fallback default is never stored.
							entityiterator.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.ScreenShakeTimer = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
				}
			}
			// Counts the timer down by one per call while it is above zero, so this step never
			// takes it below zero.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayScreamTimer) : 0) > 0) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayScreamTimer,
							(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayScreamTimer) : 0) - 1);
			}
			// Picks a run target from the first true flag, checked in the order East, West, South,
			// North; if none is true the targets are left unchanged. East sends it 120 blocks
			// toward negative x, with z shifted by a random offset between -30 and 30 from
			// m_216271_.
			if ((entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_PlayerEast)) == true) {
				// 0 means no target has been chosen yet, so the target is fixed on the first call
				// and kept afterwards; a result that truncates to exactly 0 is chosen again on the
				// next call. Example: x = 500.7 gives (int) 380.7 = 380.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x - 120));
				}
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
				}
			} else if ((entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_PlayerWest)) == true) {
				// West mirrors the east case with x + 120; for example x = 500 gives 620.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x + 120));
				}
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
				}
			} else if ((entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_PlayerSouth)) == true) {
				// South keeps x within 30 of the start and sets z to z - 120.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
				}
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z - 120));
				}
			} else if ((entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_PlayerNorth)) == true) {
				// North keeps x within 30 of the start and sets z to z + 120.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToX, (int) (x + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)));
				}
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0) == 0) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunToZ, (int) (z + 120));
				}
			}
			// A movement request is made only for counter values 1 to 89; from 90 to 99 none is
			// sent. The request passes the stored RunToX and RunToZ, the MOTION_BLOCKING_NO_LEAVES
			// heightmap y at that column, and 2.7 to m_21573_().m_26519_.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) > 0) {
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) < 90) {
					if (entity instanceof Mob _entity)
						_entity.m_21573_().m_26519_(
								(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0),
								world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToX) : 0),
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0)),
								(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunToZ) : 0), 2.7);
				}
			}
			// Adds one per call in this phase, so starting from 1 it takes 99 calls to reach 100;
			// the step from 99 to 100 lets the checks below fire in that same call.
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayAppearBehind,
						(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) + 1);
		}
		// Fires in the same call that moved the counter from 99 to 100, playing the disappear
		// sound at volume 2 with a random pitch between 0.8 and 1.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 100) {
			if (!world.m_5776_() && world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
							(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
				} else {
					_level.m_7785_(x, y + 1.5, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
							(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
				}
			}
			// Particles are spawned only on a ServerLevel: 50 of f_123777_ placed 1.5 above the
			// position, with spread 0.4, 1, 0.4 and speed 0.01.
			if (world instanceof ServerLevel _serverLevel)
				_serverLevel.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
			// Applies f_19609_ for 10 ticks at amplifier 1, with ambient and visible both false;
			// this is skipped when the entity's level reports m_5776_.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 10, 1, false, false));
		}
		// Runs on the call after the counter reached 100, because the block at the end of the
		// method raises 100 to 101 in that earlier call. If no eligible player is found nothing
		// happens, and the counter still moves on, so the step is not retried.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 101) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Candidates come from the center box grown by m_82400_(300) and are ordered by
				// m_20238_ to the center, so the first Player that passes the checks is the one
				// handled.
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(300), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				// Reappear 6 blocks behind the nearest player not in creative or spectator mode
				for (Entity entityiterator : _entfound) {
					// A player qualifies only if neither check reports CREATIVE or SPECTATOR. Each
					// check reads f_8941_ for a ServerPlayer, or, when the level is m_5776_, the
					// entry from m_104949_ for the player's m_36316_ id, and returns false in
					// every other case.
					if ((entityiterator instanceof Player) && !(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
								// The entry may be null, so it is checked before its game type is
								// read; a missing entry counts as not creative.
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entityiterator)) && !(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entityiterator))) {
						// The target is the player's x and z minus six times the x and z of
						// m_20154_, at the player's own y. Example: a player at (100, 64, 100)
						// whose m_20154_ has x 0 and z 1 gives (100, 64, 94). All four blocks from
						// y to y+3 must pass m_46859_.
						if (world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6), entityiterator.m_20186_() + 0,
								entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))
								&& world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6), entityiterator.m_20186_() + 1,
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))
								&& world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6), entityiterator.m_20186_() + 2,
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))
								&& world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6), entityiterator.m_20186_() + 3,
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))) {
							{
								Entity _ent = entity;
								// m_6021_ places the entity at the target; a ServerPlayer is also
								// sent the same position through f_8906_, together with its
								// current m_146908_ and m_146909_.
								_ent.m_6021_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6), entityiterator.m_20186_(),
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6), entityiterator.m_20186_(),
											entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6), _ent.m_146908_(), _ent.m_146909_());
							}
							// Turns the entity so that its EYES anchor faces the player's position
							// raised by 1.7.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
						} else if (world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6),
								world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6)),
										(int) (entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6))) + 0,
								entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))
								&& world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6),
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6)),
												(int) (entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6))) + 1,
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))
								&& world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6),
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6)),
												(int) (entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6))) + 2,
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))
								&& world.m_46859_(BlockPos.m_274561_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6),
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6)),
												(int) (entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6))) + 3,
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6)))) {
							// Spot behind the player is blocked: try the surface at that column instead
							{
								// Same placement as above, but y comes from the
								// MOTION_BLOCKING_NO_LEAVES heightmap at the truncated x and z,
								// where the four blocks from that height upward passed m_46859_.
								Entity _ent = entity;
								_ent.m_6021_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6),
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6)),
												(int) (entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6))),
										entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6),
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (entityiterator.m_20185_() - (entityiterator.m_20154_().f_82479_ * 6)),
													(int) (entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6))),
											entityiterator.m_20189_() - (entityiterator.m_20154_().f_82481_ * 6), _ent.m_146908_(), _ent.m_146909_());
							}
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
						} else {
							// No room to reappear: vanish for good
							if (!world.m_5776_() && world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
											SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
								} else {
									_level.m_7785_(x, y + 1.5, z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
											SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
								}
							}
							if (world instanceof ServerLevel _serverLevel)
								_serverLevel.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
							// The sound and particles above play at the entity's current spot, and
							// m_146870_ is called only when the level's m_5776_ is false.
							if (!entity.m_9236_().m_5776_())
								entity.m_146870_();
						}
						// Leaves the loop after the first eligible player whichever branch ran, so
						// each call performs at most one move or removal.
						break;
					}
				}
			}
		}
		// While ScreamTimer is not 0 the counter stays at 125, and because the facing block below
		// needs a value under 125, each call does nothing until ScreamTimer reads 0.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 125
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) == 0) {
			if (!world.m_5776_() && world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
							(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
				} else {
					_level.m_7785_(x, y + 1.5, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
							(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
				}
			}
			if (world instanceof ServerLevel _serverLevel)
				_serverLevel.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
			// ScreamTimer is set to 1 here, and nothing in this method sets it back to 0.
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ScreamTimer, 1);
			// 126 lies outside every range checked here, so later calls do nothing.
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayAppearBehind, 126);
		}
		// Values 100 to 124 keep the entity facing the nearest eligible Player, adding one each
		// call, so 125 is reached 25 increments after 100.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) >= 100
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) < 125) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Uses the same search as the teleport step but grows the box only by 30, so
				// players farther away are not faced.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(30), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if ((entityiterator instanceof Player) && !(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entityiterator)) && !(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entityiterator))) {
						// Turns the entity only; it is not moved.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
						break;
					}
				}
			}
			// Applies f_19597_ for 3 ticks at amplifier 200, with ambient and visible false, on
			// every call in this range, so the effect lasts only as long as the calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 200, false, false));
			// When this moves 100 to 101, the teleport check has already run in this call, so the
			// teleport waits for the next call.
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayAppearBehind,
						(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) + 1);
		}
	}
}
