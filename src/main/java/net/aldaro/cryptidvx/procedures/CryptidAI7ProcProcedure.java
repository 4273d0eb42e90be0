/*
 * Runs one step of a cryptid's idle behaviour, driven by values in the entity's synced data. When
 * no scripted event is active, it walks the mob toward the nearest entity whose display name
 * equals its walk target. If any player is inside the 50-block box, it also plays sounds and
 * particles, spawns an arm at that target and removes the mob. It then advances a disappear timer;
 * at 3600 the timer resets and one follow-up is rolled: a chase with a stinger sound, a random AI
 * mode, a looked-at event, or the disappear event. Each call continues from the values earlier
 * calls stored.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.init.CryptidVxModEntities;

public class CryptidAI7ProcProcedure {
	/**
	 * x, y, z is the centre for every search, sound and particle. A non-CryptidEntity reads 0,
	 * false and the empty string for every field, so it passes the idle gate but skips the walk
	 * and every data write.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Idle gate: the rest runs only while every event value listed here is 0, so this logic
		// never overlaps a grab, throw, scare, peek or pacing sequence in progress.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0 && (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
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
			// Walk towards the entity whose name matches the walk target
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ConcealSelf) : 0) == 0
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ConcealSelfTimer) : 0) == 0
					&& !(entity instanceof CryptidEntity _datEntS ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : "").equals("")
					&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19597_) : false))) {
				{
					// A zero-size box at the centre, inflated by 320/2 = 160 on each side, gives a
					// 320-block cube.
					final Vec3 _center = new Vec3(x, y, z);
					// Sorting by squared distance means the loop below meets the nearest entity
					// with the target name first.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(320 / 2D), e -> true).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
						}
					}.compareDistOf(x, y, z)).toList();
					for (Entity entityiterator : _entfound) {
						// Display names are compared as plain strings against the walk target, and
						// the break means only the nearest match is steered to, at speed 1.
						if (entityiterator.m_5446_().getString().equals((entity instanceof CryptidEntity _datEntS ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : ""))) {
							if (entity instanceof Mob _entity)
								_entity.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1);
							break;
						}
					}
				}
			}
			// A player is close: vanish, leaving an arm at the walk target
			if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).isEmpty()) {
				// Both sounds play 1.5 above the centre: the laugh at volume 3, and the disappear
				// sound at volume 2 with a random pitch between 0.8 and 1.
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")), SoundSource.HOSTILE, (float) 3, (float) 1);
						} else {
							_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")), SoundSource.HOSTILE, (float) 3, (float) 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, (float) 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
						} else {
							_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, (float) 2,
									(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
						}
					}
				}
				// 50 particles spread 0.4, 1 and 0.4 around the same point; only a ServerLevel can
				// broadcast them.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
				{
					final Vec3 _center = new Vec3(x, y, z);
					// This search uses 55/2 = 27.5 per side, which covers the 25-block player box,
					// and again stops at the nearest entity named as the walk target.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(55 / 2D), e -> true).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
						}
					}.compareDistOf(x, y, z)).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.m_5446_().getString().equals((entity instanceof CryptidEntity _datEntS ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkTarget) : ""))) {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = CryptidVxModEntities.CRYPTID_ARM.get().m_262496_(_level,
										BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									// The new arm starts with zero velocity so it stays where it
									// was placed.
									entityToSpawn.m_20334_(0, 0, 0);
								}
							}
							break;
						}
					}
				}
				// Removal happens only on the server side of the entity's own level.
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			// The counter rises by one per call and stops at 3600; for example, at 3599 it becomes
			// 3600 and the check below fires on the same call.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) < 3600) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AIDisappearTimer,
							(int) ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) + 1));
			}
			// Timer elapsed: pick a random follow-up behaviour
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_AIDisappearTimer) : 0) >= 3600) {
				// The counter is reset before the roll, so the next cycle restarts from 0
				// whichever branch is taken.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AIDisappearTimer, (int) (0));
				// Each branch rolls a fresh Math.random() > 0.7, so the chances are 0.3 for a
				// chase, 0.7 × 0.3 = 0.21 for a new AI mode, 0.7 × 0.7 × 0.3 = 0.147 for a
				// looked-at event and 0.343 for the disappear event.
				if (Math.random() > 0.7) {
					// If the mob is already chasing, this roll does nothing beyond the reset.
					if (!((entity instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false))) {
						// The player check and the entity search below both reach 300 blocks each
						// way: 600 for ofSize, and 600/2 for inflate.
						if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(600 / 2D), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
											}
										}.compareDistOf(x, y, z)).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player) {
										// The command runs at permission level 4 with suppressed
										// output, positioned 1.7 above each player so that @p
										// picks the player nearest that point; the stinger plays
										// on the record channel.
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
													new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
													_level.m_7654_(), null).m_81324_(),
													"/playsound cryptid_vx:music.abrupt_chase_stinger record @p ~ ~ ~ 1 1");
									}
								}
							}
						}
						// The flag is set after the stinger loop, and nothing in this method
						// clears it.
						if (entity instanceof CryptidEntity _datEntSetB)
							_datEntSetB.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
					}
				} else if (Math.random() > 0.7) {
					// Picks an AI mode from 0 to 6 with a newly created random source.
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_AI, (int) Mth.m_216271_(RandomSource.m_216327_(), 0, 6));
				} else if (Math.random() > 0.7) {
					// This gate is stricter than the idle one: the looked-at randomizer must also
					// be 0, the entity must not be shift-key-down, and the world must be the
					// server. Pacing is not checked here.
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
						// The randomizer gets a value from 1 to 7, never 0, so this gate stays
						// closed until that value is cleared.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, (int) Mth.m_216271_(RandomSource.m_216327_(), 1, 7));
						// A cooldown of 50 also shuts the idle gate at the top of the method while
						// it is nonzero.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RandomLookEventCooldown, (int) (50));
					}
				} else {
					// The disappear event is started only from 0, so a timer already counting is
					// left untouched.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0) {
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, (int) (1));
					}
				}
			}
		}
	}
}
