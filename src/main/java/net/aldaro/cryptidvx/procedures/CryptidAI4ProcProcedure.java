/*
 * Runs one step of a creature's idle behaviour, doing nothing unless every action flag and event
 * timer listed in the first condition reads zero. When idle, it looks for an entity whose name
 * matches DATA_WalkTarget and sends its mob to that entity's coordinates. It applies a short
 * effect when players are in the 60 box but not the 30 box, and arms DATA_SprintSlam when a player
 * is inside the 23 box. It also advances DATA_AIDisappearTimer, and every 3600 idle calls it makes
 * one random pick: start a chase with a sound, reroll DATA_AI, start a look event, or start the
 * disappear event.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class CryptidAI4ProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every read falls back to 0 when the entity is not a CryptidEntity, so such an entity
		// passes this gate. A CryptidEntity with any listed flag nonzero skips the whole step,
		// including the timer.
		if ((entity instanceof CryptidEntity _ent1 ? _ent1.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _ent3 ? _ent3.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _ent5 ? _ent5.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _ent7 ? _ent7.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _ent9 ? _ent9.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
				&& (entity instanceof CryptidEntity _ent11 ? _ent11.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
				&& (entity instanceof CryptidEntity _ent13 ? _ent13.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
				&& (entity instanceof CryptidEntity _ent15 ? _ent15.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
				&& (entity instanceof CryptidEntity _ent17 ? _ent17.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0
				&& (entity instanceof CryptidEntity _ent23 ? _ent23.m_20088_().m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) : 0) == 0
				&& (entity instanceof CryptidEntity _ent29 ? _ent29.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 0
				&& (entity instanceof CryptidEntity _ent31 ? _ent31.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) : 0) == 0) {
			// Walking to a target happens only when both DATA_ConcealSelf and its timer are zero.
			if (((entity instanceof CryptidEntity _ent33 ? _ent33.m_20088_().m_135370_(CryptidEntity.DATA_ConcealSelf) : 0) == 0)
					&& ((entity instanceof CryptidEntity _ent35 ? _ent35.m_20088_().m_135370_(CryptidEntity.DATA_ConcealSelfTimer) : 0) == 0)) {
				// An empty DATA_WalkTarget means there is no target. This is also the fallback for
				// a non-CryptidEntity, so that case never searches.
				if (!((entity instanceof CryptidEntity _ent37 ? _ent37.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : "")).equals("")) {
					// Holding MobEffects.f_19597_ stops the walk step.
					if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19597_)))) {
						{
							final Vec3 _center = new Vec3(x, y, z);
							// The list is sorted by m_20238_ against the call position, so the
							// first name match is the one with the smallest value.
							List<Entity> _entfound = world
									.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(160), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Each entity's m_5446_ text is compared with DATA_WalkTarget as
								// an exact string match.
								if ((new Object() {
									public String getText() {
										return entityiterator.m_5446_().getString();
									}
								}.getText()).equals(
										(entity instanceof CryptidEntity _ent41 ? _ent41.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : ""))) {
									// Only a Mob gets the path call. Its speed argument is fixed
									// at 1.
									if (entity instanceof Mob _entity) {
										_entity.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1);
									}
									// The loop stops after the first match, so duplicate names
									// never send a second path call.
									break;
								}
							}
						}
					}
				}
			}
			// This band test fires when a player is inside the 60 box but none is inside the 30
			// box.
			if (!(world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true).isEmpty())) {
				if ((world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 30, 30, 30), e -> true).isEmpty())) {
					if (entity instanceof LivingEntity _entity) {
						// The effect lasts only 3 ticks. It stays active only while this step
						// keeps running and the player stays in the band.
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, (int) 3, (int) 1, false, false));
					}
				}
			}
			// Setting DATA_SprintSlam here makes the first condition fail on later calls until
			// something else clears it.
			if (!(world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 23, 23, 23), e -> true).isEmpty())) {
				if (((entity instanceof CryptidEntity _ent45 ? _ent45.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0)) {
					if (entity instanceof CryptidEntity _ent47)
						_ent47.m_20088_().m_135381_(CryptidEntity.DATA_SprintSlam, (int) (1));
				}
			}
			// The counter stops at 3600. For example, a value of 3599 becomes 3600 here, and the
			// next check fires in the same call.
			if (((entity instanceof CryptidEntity _ent49 ? _ent49.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) < 3600)) {
				if (entity instanceof CryptidEntity _ent51)
					_ent51.m_20088_().m_135381_(CryptidEntity.DATA_AIDisappearTimer,
							(int) ((entity instanceof CryptidEntity _ent53 ? _ent53.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) + 1));
			}
			// The reset happens before the random pick, so the pick runs once per 3600 idle calls.
			if ((entity instanceof CryptidEntity _ent55 ? _ent55.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) >= 3600) {
				if (entity instanceof CryptidEntity _ent57)
					_ent57.m_20088_().m_135381_(CryptidEntity.DATA_AIDisappearTimer, (int) (0));
				// Each branch draws a new random number. That gives about 30% for a chase, 21% for
				// an AI reroll, about 14.7% for a look event, and 34.3% for the disappear event.
				if (Math.random() > 0.7) {
					if (!((entity instanceof CryptidEntity _ent59 ? _ent59.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false) == true)) {
						// The sound goes only to players found in the 300 box, and only when some
						// player is inside the 600 box.
						if (!(world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty())) {
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world
										.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(300), e -> true)
										.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player) {
										// The command source sits 1.7 above each player, so @p
										// resolves around that player. If several players are
										// nearby, each one triggers a separate play.
										if ((world instanceof ServerLevel _level))
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_,
															new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7), entityiterator.m_20189_()),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													("/playsound cryptid_vx:music.abrupt_chase_stinger record @p ~ ~ ~ 1 1"));
									}
								}
							}
						}
						// DATA_Chasing is set even when no player was near enough to hear the
						// sound.
						if (entity instanceof CryptidEntity _ent63)
							_ent63.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
					}
				} else if (Math.random() > 0.7) {
					if (entity instanceof CryptidEntity _ent66)
						_ent66.m_20088_().m_135381_(CryptidEntity.DATA_AI, (int) (Mth.m_216271_(RandomSource.m_216327_(), 0, 6)));
				} else if (Math.random() > 0.7) {
					// These flags are read again because DATA_SprintSlam may have been set earlier
					// in this same call. Pacing is not part of this check.
					if (((entity instanceof CryptidEntity _ent68 ? _ent68.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent70 ? _ent70.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent72 ? _ent72.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent74 ? _ent74.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent76 ? _ent76.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent78 ? _ent78.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent80 ? _ent80.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent82 ? _ent82.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent84 ? _ent84.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent86 ? _ent86.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent88 ? _ent88.m_20088_().m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) : 0) == 0)
							&& ((entity instanceof CryptidEntity _ent90 ? _ent90.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 0)
							&& (!entity.m_6144_()) && (!(world.m_5776_()))) {
						// The randomizer value is drawn from 1 to 7 and the cooldown is set to 50.
						// The nonzero cooldown then keeps the first condition from passing until
						// it returns to zero.
						if (entity instanceof CryptidEntity _ent92)
							_ent92.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, Mth.m_216271_(RandomSource.m_216327_(), 1, 7));
						if (entity instanceof CryptidEntity _ent94)
							_ent94.m_20088_().m_135381_(CryptidEntity.DATA_RandomLookEventCooldown, 50);
					}
				} else {
					// A timer that is already running is left as it is.
					if (((entity instanceof CryptidEntity _ent96 ? _ent96.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0)) {
						if (entity instanceof CryptidEntity _ent98)
							_ent98.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, (int) (1));
					}
				}
			}
		}
	}
}
