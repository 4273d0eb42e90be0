/*
 * Runs one step of a hold-and-launch sequence for a CryptidEntity, using its synced
 * DATA_ThrowingPlayer value as a step counter. While the counter is between 1 and 63, each call
 * takes the first Player found near the given centre. During steps 15 to 30 it places that player
 * at an offset that changes with the counter, and at step 31 or 32 it gives the player a velocity.
 * The counter goes up by one per handled call unless the block check or m_6144_ resets it. It
 * wraps to 0 at 63 and keeps advancing past 29 when no player is near. DATA_ThrowLookX,
 * DATA_ShakeLookX and DATA_ShakeLookZ hold a yaw and a look-at point saved at step 15 for the
 * later steps.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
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
 * Holds no state of its own; every part of the sequence lives in the entity's synced data, so
 * separate calls share it only through those values.
 */
public class ThrowingEventProcedure {
	/**
	 * x, y, z serve as the centre for the queries, sounds, block checks and offsets. A null entity
	 * returns at once. An entity that is not a CryptidEntity reads every counter as 0, so nothing
	 * in the method runs or writes anything.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		// These are per-step offsets applied to the hold position; they stay 0 at step 15 and
		// below, where no offset is wanted.
		double ThrowY = 0;
		double ThrowX = 0;
		double ThrowZ = 0;
		{
			final Vec3 _center = new Vec3(x, y, z);
			// Collects every entity in the box around the centre, sorted ascending by m_20238_
			// against the centre, so the loop below handles the first Player in that order.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Only a Player is handled, and only while the counter is 1..63. The counter is
				// re-read at every use, so writes made earlier in this body are seen by the later
				// checks.
				if (entityiterator instanceof Player && (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) > 0
						&& (entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) < 64) {
					// At step 1 there is a 40% chance (Math.random() above 0.6) of playing the
					// laugh sound 1.5 above the centre; it plays only when world.m_5776_() is
					// false.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 1 && Math.random() > 0.6) {
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")), SoundSource.HOSTILE, 1, 1, false);
								}
							}
						}
					}
					// Steps 15..30 hold the player: they pick the offsets, move the player, then
					// zero its velocity.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) >= 15
							&& (entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) <= 30) {
						// From step 16 on, m_146922_ and the related fields are set from the yaw
						// in DATA_ThrowLookX. m_7618_ then aims the EYES anchor at the saved point
						// 2.7 above y. This runs once before the player is moved and once after.
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) >= 16) {
							entity.m_146922_((float) (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX) : 0));
							entity.m_146926_(entity.m_146909_());
							entity.m_5618_(entity.m_146908_());
							entity.m_5616_(entity.m_146908_());
							entity.f_19859_ = entity.m_146908_();
							entity.f_19860_ = entity.m_146909_();
							if (entity instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(
									(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookX) : 0),
									y + 2.7,
									(entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookZ) : 0)));
						}
						// Step 15 saves the values that later steps reuse. Each is cast to int, so
						// a yaw of 37.8 is stored as 37, and x = 10.0 plus a component of 0.5
						// times 3 (11.5) is stored as 11.
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 15) {
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowLookX, (int) entity.m_146908_());
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookX, (int) (x + (entity.m_20154_().f_82479_) * 3));
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookZ, (int) (z + (entity.m_20154_().f_82481_) * 3));
							// At step 15 the player gets no extra offset, and two sounds play at
							// the centre.
							ThrowX = 0;
							ThrowY = 0;
							ThrowZ = 0;
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 16) {
							// Step 16 saves the yaw again after the facing block above has run,
							// and again truncates it to int.
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowLookX, (int) entity.m_146908_());
							ThrowX = 0;
							ThrowY = 0;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 17) {
							ThrowX = 0;
							ThrowY = 0;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 18) {
							// Steps 18 to 23 raise the hold point by 0.1 per step, up to 0.6 above
							// the base height of y + 1.5.
							ThrowX = 0;
							ThrowY = 0.1;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 19) {
							ThrowX = 0;
							ThrowY = 0.2;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 20) {
							ThrowX = 0;
							ThrowY = 0.3;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 21) {
							ThrowX = 0;
							ThrowY = 0.4;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 22) {
							ThrowX = 0;
							ThrowY = 0.5;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 23) {
							ThrowX = 0;
							ThrowY = 0.6;
							ThrowZ = 0;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 24) {
							// Steps 24 to 29 add a sideways shift: ThrowX is built from the
							// f_82481_ component and ThrowZ from the f_82479_ component. For
							// example, with components (0.6, 0.8) at step 24, ThrowX = 0.88 and
							// ThrowZ = 0.66.
							ThrowX = (entity.m_20154_().f_82481_) * 1.1;
							ThrowY = 0.6;
							ThrowZ = (entity.m_20154_().f_82479_) * 1.1;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 25) {
							ThrowX = (entity.m_20154_().f_82481_) * 1.2;
							ThrowY = 0.7;
							ThrowZ = (entity.m_20154_().f_82479_) * 1.2;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 26) {
							ThrowX = (entity.m_20154_().f_82481_) * 1.3;
							ThrowY = 0.7;
							ThrowZ = (entity.m_20154_().f_82479_) * 1.3;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 27) {
							ThrowX = (entity.m_20154_().f_82481_) * 1.4;
							ThrowY = 0.6;
							ThrowZ = (entity.m_20154_().f_82479_) * 1.4;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 28) {
							ThrowX = (entity.m_20154_().f_82481_) * 1.7;
							ThrowY = 0.6;
							ThrowZ = (entity.m_20154_().f_82479_) * 1.7;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 29) {
							ThrowX = (entity.m_20154_().f_82481_) * 1.4;
							ThrowY = 0.6;
							ThrowZ = (entity.m_20154_().f_82479_) * 1.4;
						} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 30) {
							// Step 30 drops the sideways shift and keeps the hold point 0.5 up,
							// one step before the launch at 31.
							ThrowX = 0;
							ThrowY = 0.5;
							ThrowZ = 0;
						}
						{
							Entity _ent = entityiterator;
							// The hold position is the centre plus 2 times the m_20154_ x and z
							// components, minus ThrowX on x and plus ThrowZ on z. With the step-24
							// example and x = 10, x becomes 10 - 0.88 + 1.2 = 10.32.
							_ent.m_6021_((x - ThrowX + (entity.m_20154_().f_82479_) * 2), y + 1.5 + ThrowY,
									z + ThrowZ + (entity.m_20154_().f_82481_) * 2);
							// A ServerPlayer also receives the same coordinates, plus its own
							// rotation, through f_8906_. Both calls must therefore keep matching
							// expressions.
							if (_ent instanceof ServerPlayer _serverPlayer) {
								_serverPlayer.f_8906_.m_9774_((x - ThrowX + (entity.m_20154_().f_82479_) * 2), y + 1.5 + ThrowY,
										z + ThrowZ + (entity.m_20154_().f_82481_) * 2, _ent.m_146908_(), _ent.m_146909_());
							}
						}
						// Velocity is zeroed on every held step so the player keeps no motion
						// between placements.
						entityiterator.m_20256_(new Vec3(0, 0, 0));
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) >= 16) {
							entity.m_146922_((float) (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX) : 0));
							entity.m_146926_(entity.m_146909_());
							entity.m_5618_(entity.m_146908_());
							entity.m_5616_(entity.m_146908_());
							entity.f_19859_ = entity.m_146908_();
							entity.f_19860_ = entity.m_146909_();
							if (entity instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(
									(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookX) : 0),
									y + 2.7,
									(entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookZ) : 0)));
						}
					} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 31
							|| (entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 32) {
						// Steps 31 and 32 set velocity to 4 times the m_20154_ x and z components
						// with 0.5 upward, then play the same two sounds as step 15. Because both
						// steps take this branch, it runs on two calls in a row.
						entityiterator.m_20256_(new Vec3((entity.m_20154_().f_82479_) * 4, 0.5, (entity.m_20154_().f_82481_) * 4));
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					}
					// Applied on every handled call with a 2-tick duration and amplifier 200, and
					// only when the entity's own level reports m_5776_() as false.
					if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, false, false));
					// The block at the centre and the block below it are compared with
					// Blocks.f_49990_ (each test appears twice), and m_6144_() is checked on the
					// entity. Any match ends the sequence by setting a positive counter back to 0.
					if (new Object() {
						public Block getBlock() {
							return world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_();
						}
					}.getBlock() == Blocks.f_49990_
							|| new Object() {
								public Block getBlock() {
									return world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_();
								}
							}.getBlock() == Blocks.f_49990_
							|| new Object() {
								public Block getBlock() {
									return world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_();
								}
							}.getBlock() == Blocks.f_49990_
							|| new Object() {
								public Block getBlock() {
									return world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_();
								}
							}.getBlock() == Blocks.f_49990_
							|| entity.m_6144_()) {
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) > 0) {
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowingPlayer, 0);
						}
					} else {
						// If none match, the counter advances one step per handled call, moving
						// through the step table above.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowingPlayer,
									(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) + 1);
					}
					// The loop stops at the first qualifying Player, so at most one player is
					// handled per call.
					break;
				}
			}
		}
		// Wraps the counter: reaching 63 sets it back to 0. The loop then handles no one until the
		// counter is raised above 0 again.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) >= 63) {
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowingPlayer, 0);
		}
		// Past step 29 the counter also advances when this second query finds no Player, so a
		// sequence left without a player still runs on to 63 and resets. When a player is inside
		// the box, only the loop's increment applies.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) > 29
				&& ((entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) < 64
						&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty())) {
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowingPlayer,
						(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) + 1);
		}
	}
}
