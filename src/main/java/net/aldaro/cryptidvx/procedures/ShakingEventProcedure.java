/*
 * Runs one step of a timed grab-and-shake sequence for a CryptidEntity, driven by the counter it
 * keeps in its synced data field DATA_ShakingPlayer. Each call looks for players in a box around
 * (x, y, z), takes the first one in sorted order while the counter is between 1 and 63, and acts
 * on that player by counter value: a look and a chance of a laugh at 1, grab sounds at 15 and 55,
 * and from 15 to 55 a teleport to a swinging position in front of the cryptid. The counter then
 * rises by one, or drops to 0 when the block checks fail. Turn state lives in DATA_ThrowLookX,
 * DATA_ShakeLookX and DATA_ShakeLookZ, written at 15 and read on later calls.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Holds no state of its own; everything carried between calls sits in the CryptidEntity's data
 * fields.
 */
public class ShakingEventProcedure {
	/**
	 * The coordinates are taken as the cryptid's position; every sound, look target and teleport
	 * is computed from them rather than from the entity's own coordinates. If entity is not a
	 * CryptidEntity, every counter read yields 0 and nothing but the final check runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// These are locals starting at 0 on each call, so only the current counter value decides
		// the offset; they never carry over between steps.
		double ThrowZ = 0;
		double ThrowX = 0;
		double ThrowY = 0;
		{
			final Vec3 _center = new Vec3(x, y, z);
			// Entities in the box grown by 8 around the centre, ordered by ascending m_20238_
			// value against the centre, so the player with the lowest value is reached first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			// Non-player entities and players reached while the counter is outside 1..63 are
			// skipped without effect. The loop stops at the first player handled.
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player) {
					// The counter is read again at every check rather than cached. Writes between
					// checks inside this block only happen at 15, and those touch the look fields,
					// not the counter.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) > 0
							&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) < 64) {
						// Step 1 opens the sequence: the cryptid turns its eyes toward the
						// player's position raised by 1.7.
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 1) {
							// Only when m_5776_ is false; the sound branch below uses the same
							// gate.
							if (!world.m_5776_())
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
							// Math.random() is uniform on [0, 1), so the laugh plays on about 40%
							// of the runs that reach step 1.
							if (Math.random() > 0.6) {
								if (!world.m_5776_() && world instanceof Level _level)
									if (!_level.m_5776_()) {
										// Played at the block containing (x, y + 1.5, z) with a
										// null player argument.
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")),
												SoundSource.HOSTILE, 1, 1);
									} else {
										_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")),
												SoundSource.HOSTILE, 1, 1, false);
									}
							}
						}
						// From 15 through 55 the player is held. Values 2 to 14 and 56 to 62 only
						// get the effect and the counter step below.
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) >= 15
								&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) <= 55) {
							// At step 15 the grab is marked by two sounds played together at the
							// same spot. Step 55 repeats the same pair at the release.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 15) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
									// A second, separate play at the same position, so both sounds
									// start on the same call.
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
								}
							}
							// Same pair as step 15, marking the last held step.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 55) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.leash_knot.break")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
								}
							}
							// From step 16 on, the cryptid's facing is rebuilt from the angle
							// saved at step 15 instead of following its target. It is applied both
							// before and after the player is moved, so the teleport cannot leave
							// it turned.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) >= 16) {
								// DATA_ThrowLookX holds a whole number, because it was stored with
								// an int cast, for example 37.8 becomes 37.
								entity.m_146922_((float) (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowLookX) : 0));
								// Pitch is written back unchanged; only the yaw is forced.
								entity.m_146926_(entity.m_146909_());
								entity.m_5618_(entity.m_146908_());
								entity.m_5616_(entity.m_146908_());
								// The value from m_146908_ is also copied to f_19859_, f_20884_
								// and f_20886_, and m_146909_ to f_19860_. This makes every
								// rotation field and its previous-tick copy match the stored
								// angle.
								entity.f_19859_ = entity.m_146908_();
								entity.f_19860_ = entity.m_146909_();
								if (entity instanceof LivingEntity _entity) {
									_entity.f_20884_ = _entity.m_146908_();
									_entity.f_20886_ = _entity.m_146908_();
								}
								// The look target is the point saved at step 15, three blocks
								// ahead of the cryptid, raised to y + 2.7.
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookX) : 0), y + 2.7,
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookZ) : 0)));
							}
							// Each tick of the shake picks the held player's offset from the cryptid
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 15) {
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowLookX, (int) entity.m_146908_());
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookX, (int) (x + entity.m_20154_().f_82479_ * 3));
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakeLookZ, (int) (z + entity.m_20154_().f_82481_ * 3));
								ThrowY = 0;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 16) {
								ThrowY = 0;
								ThrowX = 0;
								ThrowZ = 0;
								// At step 16 the held player is turned to face the cryptid at y +
								// 2.7. Their rotation is then passed unchanged into the teleport
								// below.
								entityiterator.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.m_20185_(), entity.m_20186_() + 2.7, entity.m_20189_()));
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 17) {
								// Steps 17 to 21 lift the player by 0.1 per step up to 0.5, which
								// then holds until 55.
								ThrowY = 0.1;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 18) {
								ThrowY = 0.2;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 19) {
								ThrowY = 0.3;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 20) {
								ThrowY = 0.4;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 21) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 22) {
								// 22 to 25 pause at full height with no sideways offset before the
								// swinging begins.
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 23) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 24) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 25) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 26) {
								ThrowY = 0.5;
								// From 26 the offset cycles every eight steps: three to one side
								// (1.1, 1.2, 1.1), centre, three to the other side (1.1, 1.3,
								// 1.1), centre. ThrowX takes the look z component and ThrowZ the x
								// component, so the offset runs crosswise to the cryptid's facing.
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 27) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.2;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.2;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 28) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 29) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 30) {
								ThrowY = 0.5;
								// Positive side of the swing, mirroring the negative steps.
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 31) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.3;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.3;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 32) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 33) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 34) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 35) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.2;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.2;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 36) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 37) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 38) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 39) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.3;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.3;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 40) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 41) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 42) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 43) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.2;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.2;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 44) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.2;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.2;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 45) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 46) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 47) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.3;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.3;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 48) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 49) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 50) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 51) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.2;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.2;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 52) {
								ThrowY = 0.5;
								ThrowX = 0 - entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 - entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 53) {
								ThrowY = 0.5;
								ThrowX = 0;
								ThrowZ = 0;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 54) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.1;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.1;
							} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 55) {
								ThrowY = 0.5;
								ThrowX = 0 + entity.m_20154_().f_82481_ * 1.2;
								ThrowZ = 0 + entity.m_20154_().f_82479_ * 1.2;
							}
							{
								Entity _ent = entityiterator;
								// Target = two blocks along the cryptid's look vector, plus 1.5 +
								// ThrowY up, plus (-ThrowX, +ThrowZ) sideways. With look (0, 0, 1)
								// at step 27: ThrowX = -1.2, ThrowZ = 0, giving (x + 1.2, y + 2.0,
								// z + 2). With look (1, 0, 0) the same step gives (x + 2, y + 2.0,
								// z - 1.2), again across the facing.
								_ent.m_6021_(x - ThrowX + entity.m_20154_().f_82479_ * 2, y + 1.5 + ThrowY, z + ThrowZ + entity.m_20154_().f_82481_ * 2);
								// A server player is also sent the same coordinates and their
								// current rotation through f_8906_. This keeps their client at the
								// position set on the line above.
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(x - ThrowX + entity.m_20154_().f_82479_ * 2, y + 1.5 + ThrowY, z + ThrowZ + entity.m_20154_().f_82481_ * 2, _ent.m_146908_(),
											_ent.m_146909_());
							}
							// Clears the player's motion so each step's position comes only from
							// the teleport.
							entityiterator.m_20256_(new Vec3(0, 0, 0));
							// Same facing lock as before the teleport, applied again after the
							// player has moved.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) >= 16) {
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
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookX) : 0), y + 2.7,
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakeLookZ) : 0)));
							}
						}
						// For any counter from 1 to 63, the cryptid itself gets a 2-tick f_19597_
						// effect at amplifier 200 with no particles. It lasts only while these
						// calls keep renewing it.
						if (entity instanceof LivingEntity _livEnt) {
							if (!_livEnt.m_9236_().m_5776_())
								_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 200, false, false));
						}
						// The counter only advances when neither the cryptid's block nor the one
						// below is Blocks.f_49990_ and m_6144_ is false.
						if (!(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49990_)
								&& !(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49990_)
								&& !(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49990_)
								&& !(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49990_) && !entity.m_6144_()) {
							// One step per call that reaches here, so a player must be found each
							// time for the sequence to progress. With no player in the box the
							// counter stays where it is.
							if (entity instanceof CryptidEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakingPlayer,
										(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) + 1);
						} else {
							// A failed block or m_6144_ check cancels the whole sequence by
							// resetting to 0, whatever step it was on.
							if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) > 0) {
								if (entity instanceof CryptidEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakingPlayer, 0);
							}
						}
						// Only the first qualifying player is handled per call, even if several
						// are in range.
						break;
					}
				}
			}
		}
		// Runs whether or not a player was found. Once step 62 increments to 63, the counter is
		// cleared here, so a value of 63 or more never reaches the loop on a later call.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) >= 63) {
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakingPlayer, 0);
		}
	}
}
