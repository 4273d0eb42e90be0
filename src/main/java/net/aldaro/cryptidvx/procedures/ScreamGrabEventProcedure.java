/*
 * Runs one step of a cryptid's grab on a nearby player, using the mob's DATA_GrabbingPlayer value
 * as a phase counter: 0 is idle, 1 to 40 are active steps, and 41 or more triggers the release. On
 * step 1 it records a fixed yaw and a look-at point ahead of the mob, picks an animation variant,
 * plays catch sounds and may swap the texture. From step 2 on, the mob is pinned to that yaw and
 * point. Each active step pulls the closest player in front of the mob, freezes them, turns them
 * to face it and sets their screen shake. The counter advances once per processed call, unless a
 * block or m_6144_ check resets it to 0.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class ScreamGrabEventProcedure {
	/**
	 * entity is the grabbing mob and x, y, z its position. For any entity that is not a
	 * CryptidEntity, the counter reads 0, so only the search runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			Vec3 _center = new Vec3(x, y, z);
			// The box extends 8 blocks each way and is sorted nearest first. With the break at the
			// end, at most one player, the closest, is handled per call, and only while the
			// counter is 1 to 40.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true)
					.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player && (((entity instanceof CryptidEntity _datEntI
						? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
						: 0)) > 0
						&& ((entity instanceof CryptidEntity _datEntI1
								? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
								: 0)) < 41)) {
					// From step 2 on, yaw is forced to the stored ThrowLookX, and the body, head
					// and previous-tick rotations are set to match. This makes the mob snap to
					// that facing instead of blending back toward its old one.
					if ((entity instanceof CryptidEntity _datEntI2
							? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
							: 0) >= 2) {
						{
							Entity _ent = entity;
							_ent.m_146922_((float) ((entity instanceof CryptidEntity _datEntI3
									? _datEntI3.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX)
									: 0)));
							_ent.m_146926_(entity.m_146909_());
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// The mob's eyes are aimed at the stored point at y + 2.7, above the
						// player held at y + 1.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3(
										(entity instanceof CryptidEntity _datEntI4
												? _datEntI4.m_20088_()
														.m_135370_(CryptidEntity.DATA_ShakeLookX)
												: 0),
										y + 2.7, (entity instanceof CryptidEntity _datEntI5
												? _datEntI5.m_20088_()
														.m_135370_(CryptidEntity.DATA_ShakeLookZ)
												: 0)));
					}
					if ((entity instanceof CryptidEntity _datEntI3
							? _datEntI3.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
							: 0) == 1) {
						// The current yaw is stored truncated to an int, for example 37.8 becomes
						// 37.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowLookX, (int) ((entity.m_146908_())));
						// ShakeLookX and ShakeLookZ hold the spot 3 blocks ahead along the look
						// vector, truncated. With x = 100.4 and a look x of 0.6, the value is
						// (int) 102.2 = 102.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookX,
									(int) ((x + (entity.m_20154_().f_82479_ * 3))));
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookZ,
									(int) ((z + (entity.m_20154_().f_82481_ * 3))));
						// The variant is drawn from 1 to 3, both ends included.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ScreamAnimRand,
									(int) (Mth.m_216271_(RandomSource.m_216327_(), 1, 3)));
						// The leash break and leather sounds mark the catch on step 1, and the
						// release below plays them again.
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.leash_knot.break")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z,
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.leash_knot.break")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("item.armor.equip_leather")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z,
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("item.armor.equip_leather")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
						// The crooked texture is applied only while not chasing, and only if it is
						// not already set.
						if (!(entity instanceof CryptidEntity _datEntL22
								&& _datEntL22.m_20088_().m_135370_(CryptidEntity.DATA_Chasing))) {
							if (!(entity instanceof CryptidEntity animatable ? animatable.getTexture() : "null")
									.equals("cryptid_crooked")) {
								if (entity instanceof CryptidEntity animatable1)
									animatable1.setTexture("cryptid_crooked");
							}
						}
					}
					// The scream plays once per grab, on step 2, at volume 2.
					if ((entity instanceof CryptidEntity _datEntI4
							? _datEntI4.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
							: 0) == 2) {
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(
													new ResourceLocation("cryptid_vx:entity.cryptid.chase_scream")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z,
											ForgeRegistries.SOUND_EVENTS.getValue(
													new ResourceLocation("cryptid_vx:entity.cryptid.chase_scream")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
						}
					}
					{
						// Each active step places the player 2.8 blocks ahead of the mob along its
						// look x and z and one block up, keeping the player's own rotation. A
						// ServerPlayer is also moved through its connection, so its client takes
						// the new position.
						Entity _ent = entityiterator;
						_ent.m_6021_(x + (entity.m_20154_().f_82479_ * 2.8), y + 1, z + (entity.m_20154_().f_82481_ * 2.8));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(x + (entity.m_20154_().f_82479_ * 2.8), y + 1,
									z + (entity.m_20154_().f_82481_ * 2.8), _ent.m_146908_(), _ent.m_146909_());
					}
					// Motion is zeroed so the player does not drift between steps.
					entityiterator.m_20256_(new Vec3(0, 0, 0));
					// Rotation is pinned a second time, after the player has been moved.
					if ((entity instanceof CryptidEntity _datEntI5
							? _datEntI5.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
							: 0) >= 2) {
						{
							Entity _ent = entity;
							_ent.m_146922_((float) ((entity instanceof CryptidEntity _datEntI6
									? _datEntI6.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX)
									: 0)));
							_ent.m_146926_(entity.m_146909_());
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3(
										(entity instanceof CryptidEntity _datEntI7
												? _datEntI7.m_20088_()
														.m_135370_(CryptidEntity.DATA_ShakeLookX)
												: 0),
										y + 2.7, (entity instanceof CryptidEntity _datEntI8
												? _datEntI8.m_20088_()
														.m_135370_(CryptidEntity.DATA_ShakeLookZ)
												: 0)));
					}
					// The player is turned to look at the mob's point at y + 2.1.
					entityiterator.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(x, y + 2.1, z));
					// The mob, not the player, gets a 2-tick effect at amplifier 200 with no
					// particles. It is reapplied each step and only when not client side.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, false, false));
					{
						// ScreenShakeTimer is set to 2 on the player's capability and synced to
						// that player each step. A player without the capability is skipped.
						double _setval = 2;
						entityiterator.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.ScreenShakeTimer = _setval;
									capability.syncPlayerVariables(entityiterator);
								});
					}
					// The counter advances only when neither the block at the point nor the one
					// below is Blocks.f_49990_ and m_6144_ is false. Otherwise it drops to 0,
					// which ends the grab with no release sounds and leaves the texture unchanged.
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() != Blocks.f_49990_
							&& (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() != Blocks.f_49990_
							&& (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() != Blocks.f_49990_
							&& (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() != Blocks.f_49990_
							&& !entity.m_6144_()) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_GrabbingPlayer,
									((entity instanceof CryptidEntity _datEntI6
											? _datEntI6.m_20088_().m_135370_(
													CryptidEntity.DATA_GrabbingPlayer)
											: 0)) + 1);
					} else {
						if ((entity instanceof CryptidEntity _datEntI6
								? _datEntI6.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
								: 0) > 0) {
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_GrabbingPlayer, 0);
						}
					}
					// When this step moves the counter from 40 to 41, the release below fires in
					// this same call.
					break;
				}
			}
		}
		// The release restores the normal texture if the mob is not chasing, replays the catch
		// sounds and clears the counter to 0, ready for a new grab.
		if ((entity instanceof CryptidEntity _datEntI
				? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer)
				: 0) >= 41) {
			if (!(entity instanceof CryptidEntity _datEntL56
					&& _datEntL56.m_20088_().m_135370_(CryptidEntity.DATA_Chasing))) {
				if (!(entity instanceof CryptidEntity animatable ? animatable.getTexture() : "null").equals("cryptid")) {
					if (entity instanceof CryptidEntity animatable1)
						animatable1.setTexture("cryptid");
				}
			}
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y + 1.5, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y + 1.5, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
			}
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_GrabbingPlayer, 0);
		}
	}
}
