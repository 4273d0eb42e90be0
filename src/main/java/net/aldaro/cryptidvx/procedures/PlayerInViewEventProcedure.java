/*
 * Drives a cryptid's stalking behaviour from its position each call. It first decides whether the
 * nearest player in range lies inside the mob's view cone and in its line of sight, and stores the
 * answer in the synced PlayerInView flag. While that flag is set, the mob is not chasing, it is
 * not being seen and a player is still near, two counters on the mob's entity data advance. When a
 * counter reaches its limit it may play a random sound, then starts again. All state lives in
 * CryptidEntity's synced data, and sounds are played only when the level is not client side.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class PlayerInViewEventProcedure {
	/**
	 * x, y, z are the mob's position. Every state read and write is guarded by an instanceof
	 * CryptidEntity test, so for any other entity the flag reads false and nothing beyond the
	 * searches happens.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A box 320 wide on each axis reaches 160 blocks each way from the point, the same reach
		// as the 160 inflation below. The range gate and the nearest-player search therefore cover
		// the same space.
		if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 320, 320, 320), e -> true).isEmpty()) {
			if (entity instanceof CryptidEntity) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Entities are sorted by squared distance to the point, so the first Player
					// met in the loop is the closest one.
					List<Entity> _entfound = world
							.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					// Only the nearest player is checked
					for (Entity entityiterator : _entfound) {
						// When no player is in range, this block does not run and the flag keeps
						// whatever value it had.
						if (entityiterator instanceof Player) {
							if (entity != null && entityiterator != null) {
								// Get look direction (normalized)
								Vec3 lookVec = entity.m_20154_().m_82541_();
								// Get direction from mob to player
								Vec3 toTarget = entityiterator.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
								// Dot product gives cosine of the angle between vectors
								double dot = lookVec.m_82526_(toTarget);
								// Adjust this threshold to control cone width (1.0 = 0 degrees, 0.0 = 90 degrees)
								// 0.866 is about 30 deg
								boolean inFOV = dot > 0.866;
								// Line-of-sight check, ensure entity is a LivingEntity
								boolean canSee = entity instanceof LivingEntity livingEntity
										&& livingEntity.m_142582_(entityiterator);
								boolean playerInView = inFOV && canSee;
								if (playerInView) {
									// The flag is written only when it would change, so an
									// unchanged value is never set again on the synced data.
									if (!(entity instanceof CryptidEntity _datEntL3 && _datEntL3.m_20088_()
											.m_135370_(CryptidEntity.DATA_PlayerInView))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayerInView, true);
									}
								} else {
									if (entity instanceof CryptidEntity _datEntL5 && _datEntL5.m_20088_()
											.m_135370_(CryptidEntity.DATA_PlayerInView)) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayerInView, false);
									}
								}
							}
							break;
						}
					}
				}
			}
		}
		// Requires all of: the mob is not chasing, PlayerInView is true (it was just refreshed
		// above in this same call), IsBeingSeen is false, and a player is still within the
		// 160-block box.
		if (!(entity instanceof CryptidEntity _datEntL8 && _datEntL8.m_20088_().m_135370_(CryptidEntity.DATA_Chasing))
				&& (entity instanceof CryptidEntity _datEntL9
						&& _datEntL9.m_20088_().m_135370_(CryptidEntity.DATA_PlayerInView))
				&& (!(entity instanceof CryptidEntity _datEntL10
						&& _datEntL10.m_20088_().m_135370_(CryptidEntity.DATA_IsBeingSeen)))
				&& !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 320, 320, 320), e -> true)
						.isEmpty()) {
			// ClawScrapingTimer counts qualifying calls up to 600. The >= test below runs in the
			// same call, so the call that brings it to 600 also rolls for a sound.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_()
					.m_135370_(CryptidEntity.DATA_ClawScrapingTimer) : 0) < 600) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ClawScrapingTimer,
							((entity instanceof CryptidEntity _datEntI1
									? _datEntI1.m_20088_().m_135370_(
											CryptidEntity.DATA_ClawScrapingTimer)
									: 0)) + 1);
			}
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_()
					.m_135370_(CryptidEntity.DATA_ClawScrapingTimer) : 0) >= 600) {
				// Two independent rolls decide the sound: a 30% chance that any sound plays, then
				// 30% of those pick the taunt and 70% pick claw_drag. That is about 9% and 21% per
				// expiry overall.
				if (Math.random() > 0.7) {
					if (Math.random() > 0.7) {
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// The sound plays at volume 3 and pitch 1, 1.5 blocks above
									// the point, with a null player so every nearby client hears
									// it.
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(
													new ResourceLocation("cryptid_vx:entity.cryptid.taunt")),
											SoundSource.HOSTILE, 3f, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z,
											ForgeRegistries.SOUND_EVENTS.getValue(
													new ResourceLocation("cryptid_vx:entity.cryptid.taunt")),
											SoundSource.HOSTILE, 3f, 1, false);
								}
							}
						}
					} else {
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(
													new ResourceLocation("cryptid_vx:entity.cryptid.claw_drag")),
											SoundSource.HOSTILE, 3f, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z,
											ForgeRegistries.SOUND_EVENTS.getValue(
													new ResourceLocation("cryptid_vx:entity.cryptid.claw_drag")),
											SoundSource.HOSTILE, 3f, 1, false);
								}
							}
						}
					}
				}
				// The timer resets after each expiry whether or not a sound played, so there is at
				// most one roll per 600 qualifying calls.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ClawScrapingTimer, 0);
			}
			// Only horizontal motion counts: an x or z speed beyond plus or minus 0.01 means
			// moving, and vertical speed is ignored. While the mob stands still, TauntingTimer
			// stays where it is.
			if (entity.m_20184_().m_7094_() > 0.01 || entity.m_20184_().m_7094_() < -0.01
					|| entity.m_20184_().m_7096_() > 0.01 || entity.m_20184_().m_7096_() < -0.01) {
				if ((entity instanceof CryptidEntity _datEntI
						? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_TauntingTimer) : 0) < 40) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_TauntingTimer,
								((entity instanceof CryptidEntity _datEntI3
										? _datEntI3.m_20088_().m_135370_(
												CryptidEntity.DATA_TauntingTimer)
										: 0)) + 1);
				}
				if ((entity instanceof CryptidEntity _datEntI3
						? _datEntI3.m_20088_().m_135370_(CryptidEntity.DATA_TauntingTimer) : 0) >= 40) {
					// After 40 moving calls there is a 30% chance of a sound, split 40/60 between
					// twig snap and rustling, which is about 12% and 18% overall.
					if (Math.random() > 0.7) {
						if (Math.random() > 0.6) {
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(
														new ResourceLocation("cryptid_vx:ambient.twig_snap")),
												SoundSource.HOSTILE, 3f, 1);
									} else {
										_level.m_7785_(x, y + 1.5, z,
												ForgeRegistries.SOUND_EVENTS.getValue(
														new ResourceLocation("cryptid_vx:ambient.twig_snap")),
												SoundSource.HOSTILE, 3f, 1, false);
									}
								}
							}
						} else {
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(
														new ResourceLocation("cryptid_vx:ambient.rustling")),
												SoundSource.HOSTILE, 3f, 1);
									} else {
										_level.m_7785_(x, y + 1.5, z,
												ForgeRegistries.SOUND_EVENTS.getValue(
														new ResourceLocation("cryptid_vx:ambient.rustling")),
												SoundSource.HOSTILE, 3f, 1, false);
									}
								}
							}
						}
					}
					// The reset runs on every expiry, so the next roll comes after another 40
					// moving calls.
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_TauntingTimer, 0);
				}
			}
		}
	}
}
