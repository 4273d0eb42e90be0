/*
 * Runs one step of a mob's grab-and-slam attack on the nearest player within 8 blocks, driven by
 * the integer counter DATA_SlamingPlayer kept in the mob's synced data. Each call with the counter
 * between 1 and 63 moves it up by one, unless a block or state check stops the attack and sets it
 * back to 0. From step 15 on, the player is held in front of the mob and moved up and down by a
 * height offset that changes with each step, with damage and sounds on set steps. DATA_ThrowLookX,
 * DATA_ShakeLookX and DATA_ShakeLookZ are saved at step 15 and read back from step 16 to fix where
 * the mob faces. A last check sets the counter back to 0 once it reaches 63, and sets
 * DATA_SprintSlam to 401 if it was positive.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Has only the static execute method and keeps no state of its own; every value that lasts between
 * calls is held in the mob's synced data.
 */
public class SlammingEventProcedure {
	/**
	 * Meant to be called once per tick with the mob as entity and its position as x, y, z. A mob
	 * that is not a CryptidEntity reads every counter as 0, so it takes none of the attack steps
	 * below.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Height offset in blocks added to the held player's Y position. It stays 0 for any step
		// not set in the chain below.
		double SlamY = 0;
		{
			Vec3 _center = new Vec3(x, y, z);
			// Gets every entity in the box grown by 8 blocks around the point and sorts them
			// nearest first by squared distance, so the first Player found is the closest one.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.toList();
			// Only the first Player in this list is handled, because the break at the end of the
			// Player branch leaves the loop. Entities that are not players are skipped.
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player) {
					// The counter is read again at each comparison, never cached. The attack runs
					// only while the counter is between 1 and 63; at 0 the mob is idle, and at 64
					// or more only the reset at the end can change it.
					if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) > 0
							&& (entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) < 64) {
						if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 1) {
							// About a 40% chance to play the laugh at the first step, from the
							// mob's position raised by 1.5 blocks, at volume 1 and pitch 0.8.
							if (Math.random() > 0.6) {
								// The outer check lets only the server side through, so the inner
								// branch always plays the sound for all nearby listeners.
								if (!world.m_5776_() && world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")),
												SoundSource.HOSTILE, 1, 0.8f);
									} else {
										_level.m_7785_(x, y + 1.5, z,
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")),
												SoundSource.HOSTILE, 1, 0.8f, false);
									}
								}
							}
						}
						// Steps 1 to 14 move no one. From step 15 on, the player is positioned and
						// their motion is zeroed on every call.
						if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) >= 15) {
							// From step 16 on, the mob's body, head and previous-tick yaw are all
							// set to the yaw saved at step 15, and its pitch is kept. It then
							// faces the saved point at y + 2.7, so it looks in a fixed direction
							// while it shakes the player.
							if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) >= 16) {
								{
									Entity _ent = entity;
									_ent.m_146922_((float) (entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX) : 0));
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
										new Vec3((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookX) : 0), y + 2.7,
												(entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookZ) : 0)));
							}
							// Each tick of the slam sequence sets the held player's height offset
							if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 15) {
								SlamY = 0;
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowLookX, (int) entity.m_146908_());
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookX, (int) (x + (entity.m_20154_().f_82479_ * 3)));
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookZ, (int) (z + (entity.m_20154_().f_82481_ * 3)));
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 16) {
								SlamY = 0;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 17) {
								SlamY = 0;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 18) {
								// Step 18 starts the lift, with two sounds played together at the
								// mob.
								SlamY = 0.5;
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
								}
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 19) {
								SlamY = 1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 20) {
								// Steps 20 and 21 hold the player at the top of the first swing,
								// 2.5 blocks above the base height.
								SlamY = 2.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 21) {
								SlamY = 2.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 22) {
								SlamY = 1;
								if (!world.m_5776_()) {
									// Server side only, so the else branch below does not run from
									// here. The same holds for the later bone-cracking sounds.
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1, 1,
													false);
										}
									}
								}
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 23) {
								// Steps 23 to 29 bring the player down, with the hit at step 24.
								SlamY = -1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 24) {
								SlamY = -2.5;
								// Plays level event 2001 at the player's block position, with the
								// id of the block state found there.
								world.m_46796_(2001, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
										Block.m_49956_(world.m_8055_(BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()))));
								// Deals a third of the target's current health through the mod's
								// damage type, taken from the damage type registry. For example,
								// 20 health gives about 6.67 damage, and a second hit from 13.33
								// health gives about 4.44. Each hit lowers the next one, because
								// it is based on the health left. An entity that is not living
								// would be passed -1/3.
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
												.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
										(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / 3));
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 25) {
								SlamY = -2.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 26) {
								SlamY = -1.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 27) {
								SlamY = -1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 28) {
								SlamY = -0.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 29) {
								SlamY = 0;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 30) {
								// Steps 30 to 33 lift the player again for the second swing, with
								// a bone-cracking sound at step 32.
								SlamY = 1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 31) {
								SlamY = 2;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 32) {
								SlamY = 2.5;
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1, 1,
													false);
										}
									}
								}
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 33) {
								SlamY = 2.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 34) {
								// Steps 34 to 39 are the second drop, with the second hit at step
								// 35.
								SlamY = -1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 35) {
								SlamY = -2.5;
								world.m_46796_(2001, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
										Block.m_49956_(world.m_8055_(BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()))));
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
												.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
										(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / 3));
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 36) {
								SlamY = -2.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 37) {
								SlamY = -1.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 38) {
								SlamY = -1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 39) {
								SlamY = 0;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 40) {
								// Steps 40 to 43 are the third lift, and step 44 plays the last
								// bone-cracking sound.
								SlamY = 1;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 41) {
								SlamY = 1.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 42) {
								SlamY = 2;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 43) {
								SlamY = 2.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 44) {
								SlamY = 1;
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1, 1,
													false);
										}
									}
								}
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 45) {
								SlamY = 0;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 46) {
								SlamY = -0.5;
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 47) {
								// Step 47 is the third hit and the last one. It is at a shallower
								// offset of -1.2, and it plays the sounds used at step 18 once
								// more.
								SlamY = -1.2;
								world.m_46796_(2001, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
										Block.m_49956_(world.m_8055_(BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()))));
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
												.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
										(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / 3));
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z,
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
								}
							} else if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) >= 48) {
								// Steps 48 through 63 keep the player at the lowest offset until
								// the counter reaches the end.
								SlamY = -2.5;
							}
							{
								Entity _entity = entityiterator;
								// Puts the player 2 blocks ahead of the mob and one third of a
								// block to the side, taken from the mob's look vector. For
								// example, a look of (1, 0, 0) gives (x + 2, y + 1.5 + SlamY, z -
								// 0.333). The player keeps their own rotation.
								_entity.m_6021_(x + entity.m_20154_().f_82481_ / 3 + entity.m_20154_().f_82479_ * 2, y + 1.5 + SlamY, z - entity.m_20154_().f_82479_ / 3 + entity.m_20154_().f_82481_ * 2);
								// A server player's position is also sent through their network
								// connection, so their client takes the same place.
								if (_entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(x + entity.m_20154_().f_82481_ / 3 + entity.m_20154_().f_82479_ * 2, y + 1.5 + SlamY,
											z - entity.m_20154_().f_82479_ / 3 + entity.m_20154_().f_82481_ * 2, _entity.m_146908_(), _entity.m_146909_());
							}
							{
								Entity _entity = entityiterator;
								// Motion is zeroed after each move, so the player does not drift
								// or fall between steps.
								Vec3 _setval = new Vec3(0, 0, 0);
								_entity.m_20256_(_setval);
							}
							// The facing lock from step 16 on is applied again here, after the
							// player has been moved.
							if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) >= 16) {
								{
									Entity _ent = entity;
									_ent.m_146922_((float) (entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX) : 0));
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
										new Vec3((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookX) : 0), y + 2.7,
												(entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookZ) : 0)));
							}
						}
						// While the attack is running and a player is in range, the mob itself
						// gets an effect on each call, with 2 ticks of duration and amplifier 200,
						// with no ambient flag and no particles. The long lifetime is kept up by
						// this renewal on every call.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, false, false));
						// Tests a single block type at the mob's block and at the block below it,
						// together with the mob's own m_6144_ check. If any of these is true the
						// attack ends at once and the counter does not move up.
						if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49990_ || world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49990_
								|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49990_
								|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49990_ || entity.m_6144_()) {
							// The guard inside is always true here, since this branch runs only
							// while the counter is between 1 and 63.
							if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) > 0) {
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SlamingPlayer, 0);
							}
							// DATA_SprintSlam is set to 401 only when it is positive, so a value
							// of 0 or less is left alone.
							if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0) {
								if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) != 401) {
									if (entity instanceof CryptidEntity _datEntSetI)
										_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SprintSlam, 401);
								}
							}
						} else {
							// In the normal case the counter moves up by one per call, so steps 1
							// to 63 take 63 calls.
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SlamingPlayer, (entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) + 1);
						}
					}
					// This break runs whether or not the attack step ran, so at most one player is
					// handled per call.
					break;
				}
			}
		}
		// Runs even when no player was found. It catches the counter at 63, including the step
		// just made from 62, and sets it back to 0 so the attack can start again only when other
		// code sets the counter to 1.
		if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) >= 63) {
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SlamingPlayer, 0);
			// The same DATA_SprintSlam rule as in the early stop: a positive value becomes 401,
			// and 0 or less is left alone.
			if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0) {
				if ((entity instanceof CryptidEntity _cndEntity ? _cndEntity.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) != 401) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_SprintSlam, 401);
				}
			}
		}
	}
}
