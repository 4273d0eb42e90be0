/*
 * Runs one step of a CryptidEntity's behaviour from (x, y, z), reading and writing its DATA_
 * fields as state shared between calls. Nothing happens while any listed action field is nonzero.
 * Otherwise, unless concealed, it walks toward the nearest entity whose name equals
 * DATA_WalkTarget, and gives itself a mob effect when a player is near or DATA_IsBeingSeen is
 * true. A nearby player, and separately every 3600th counted call, trigger the same four-way
 * random roll: start a chase with a stinger sound, pick a new DATA_AI, start a look event, or set
 * DATA_DisappearEventTimer. A non-CryptidEntity reads every field as 0, false or empty, and its
 * writes are skipped.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;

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

public class CryptidAI3ProcProcedure {
	/**
	 * Each passing call adds one to DATA_AIDisappearTimer, so the 3600 threshold counts calls. A
	 * null entity returns at once, and every nearby search is centred on the given position rather
	 * than on the entity's own coordinates.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every action field, the look cooldown and DATA_Pacing must all be 0. While any of them
		// is nonzero the whole step is skipped, including the AIDisappearTimer count.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) : 0) == 0) {
			// Concealment blocks only the walk and the freeze; the random rolls and the timer
			// below still run while DATA_ConcealSelf or its timer is nonzero.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ConcealSelf) : 0) == 0
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ConcealSelfTimer) : 0) == 0) {
				// Walk toward the entity whose name matches the walk target
				if (!(entity instanceof CryptidEntity _datEntS ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : "").equals("")
						&& !(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19597_))) {
					// Candidates are sorted by ascending m_20238_ value against (x, y, z), so the
					// first name match found is the closest and the break stops after it.
					for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(160d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList()) {
						// The displayed name string must equal DATA_WalkTarget exactly. If several
						// entities share it only the nearest is used, and if none matches no path
						// is set.
						if ((entityiterator.m_5446_().getString())
								.equals((entity instanceof CryptidEntity _datEntS ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : ""))) {
							// Only a Mob receives the move order, at speed 1; a non-Mob still
							// leaves the loop after the first match.
							if (entity instanceof Mob _entity)
								_entity.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1);
							break;
						}
					}
				}
				// Freeze in place while a player is close or while being watched
				if ((!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty())
						|| (entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_IsBeingSeen) : false) == true) {
					// Applied only when m_5776_ is false, lasting 60 with amplifier 200 and both
					// flags false. Reapplying it on every call where the condition holds keeps it
					// from running out, and while it lasts the walk above is blocked.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 200, false, false));
				}
			}
			// A player in the box of size 5 around (x, y, z) starts a roll on this call, so it
			// repeats every call while the player stays. The nested Math.random() > 0.7 tests
			// split it: 0.3 chase, 0.7 × 0.3 = 0.21 new DATA_AI, 0.7 × 0.7 × 0.3 = 0.147 look
			// event, and the remaining 0.343 disappear timer.
			if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty()) {
				if (Math.random() > 0.7) {
					// While DATA_Chasing is true this branch does nothing, so the stinger plays
					// once per chase until the flag is cleared.
					if (!((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false) == true)) {
						// The sound is sent only if some player is in the box of size 600; the
						// entity loop then covers the 300 range.
						if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
							for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(300d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList()) {
								// For each player found, a level 4 command source is placed at
								// that player's position raised by 1.7, so "@p ~ ~ ~" resolves to
								// the player nearest that spot and each player hears the stinger.
								// Outside a ServerLevel no sound is sent.
								if (entityiterator instanceof Player && world instanceof ServerLevel _level) {
									_level.m_7654_()
											.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
													new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7), entityiterator.m_20189_()), Vec2.f_82462_,
													_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
															.m_81324_(),
											("/playsound cryptid_vx:music.abrupt_chase_stinger record @p ~ ~ ~ 1 1"));
								}
							}
						}
						// DATA_Chasing is set even when no player got the sound, for example when
						// no player is inside the 600 box.
						if (entity instanceof CryptidEntity _datEntSetB)
							_datEntSetB.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
					}
				} else {
					if (Math.random() > 0.7) {
						// DATA_AI is overwritten with a random int drawn by Mth.m_216271_ with
						// bounds 0 and 6, replacing whatever value it held.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AI, (int) Mth.m_216271_(RandomSource.m_216327_(), 0, 6));
					} else {
						if (Math.random() > 0.7) {
							// Beyond the gate at the top, this adds DATA_LookedAtEventRandomizer
							// being 0 and the m_6144_ and m_5776_ checks being false; the other
							// fields are already known to be 0 here.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 0
									&& !entity.m_6144_() && !world.m_5776_()) {
								// Picks the look event value with bounds 1 and 7.
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, (int) Mth.m_216271_(RandomSource.m_216327_(), 1, 7));
								// A DATA_RandomLookEventCooldown of 50 makes the gate at the top
								// fail, so later calls skip the whole procedure until that field
								// is 0 again.
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RandomLookEventCooldown, (int) 50);
							}
						} else {
							// Only a timer of 0 is set to 1; a nonzero value is left as it is.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0) {
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, (int) (1));
							}
						}
					}
				}
			}
			// Counts calls while below 3600. For example, a value of 3599 becomes 3600, and the
			// check below fires in the same call.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) < 3600) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AIDisappearTimer,
							((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) + (int) 1));
			}
			// Once the timer reaches 3600 it resets and a random event is rolled
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) >= 3600) {
				// The reset comes first, so the next roll needs another 3600 counted calls.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AIDisappearTimer, (int) 0);
				// Same four-way split as the proximity roll, but no player has to be nearby and
				// there is no 600 check before the stinger.
				if (Math.random() > 0.7) {
					if (!((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false) == true)) {
						for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(300d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList()) {
							if (entityiterator instanceof Player && world instanceof ServerLevel _level) {
								_level.m_7654_()
										.m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_,
														new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7), entityiterator.m_20189_()),
														Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
																.m_81324_(),
												("/playsound cryptid_vx:music.abrupt_chase_stinger record @p ~ ~ ~ 1 1"));
							}
						}
						// As above, the chase flag is set whether or not any player was found.
						if (entity instanceof CryptidEntity _datEntSetB)
							_datEntSetB.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
					}
				} else {
					if (Math.random() > 0.7) {
						// Same DATA_AI reroll as in the proximity roll.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AI, (int) Mth.m_216271_(RandomSource.m_216327_(), 0, 6));
					} else {
						if (Math.random() > 0.7) {
							// Same extra conditions as the proximity look event.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) : 0) == 0
									&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) == 0
									&& !entity.m_6144_() && !world.m_5776_()) {
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, (int) Mth.m_216271_(RandomSource.m_216327_(), 1, 7));
								// The cooldown of 50 again stops the whole procedure until it is
								// 0.
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RandomLookEventCooldown, (int) 50);
							}
						} else {
							// Same guard: an existing nonzero disappear timer is kept.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0) {
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, (int) (1));
							}
						}
					}
				}
			}
		}
	}
}
