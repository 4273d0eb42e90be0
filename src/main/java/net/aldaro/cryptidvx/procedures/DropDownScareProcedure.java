/*
 * Moves a CryptidEntity's drop-down scare forward by one step per call, using the
 * DATA_DropDownScare stage stored on the entity. Each call gathers every entity within 162.5 of
 * (x, y, z), sorted by m_20238_ against that point, and acts only for the first Player in that
 * order. Stages 1 and 3 play the disappear sound and particles, 2 repositions the cryptid relative
 * to the player, 4 waits on m_20096_(), 12 sets DATA_ShakingPlayer and 13 ends the scare with
 * m_146870_(). After the loop, counters raise stages 1–3 and 5–11 by one even when no player was
 * found.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class DropDownScareProcedure {
	/**
	 * x, y and z are both the search centre and the spot for sounds and particles, 1.5 above y.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			Vec3 _center = new Vec3(x, y, z);
			// The filter keeps every entity, so non-Player entities, the cryptid among them if it
			// is found, pass through the loop without action.
			List<Entity> _entfound = world
					.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(162.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			// only the nearest player is handled
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player) {
					// Stage 1 gives the cryptid itself, not the player, a 3-tick effect at
					// amplifier 1 and a 40-tick effect at amplifier 200, then plays the disappear
					// sound and particle burst.
					if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 1) {
						if (entity instanceof LivingEntity _entity2) {
							if (!_entity2.m_9236_().m_5776_())
								_entity2.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 3, 1, (false), (false)));
						}
						if (entity instanceof LivingEntity _entity2) {
							if (!_entity2.m_9236_().m_5776_())
								_entity2.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 200, (false), (false)));
						}
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
							} else {
								_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1),
										false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123777_, x, (y + 1.5), z, 50, 0.4, 1, 0.4, 0.01);
					} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 2) {
						// place the entity above and in front of the player
						{
							Entity _ent = entity;
							// The target is the player's m_20185_ and m_20189_ plus 4 times the
							// f_82479_ and f_82481_ parts of its m_20154_() vector, with 4 added
							// to m_20186_; e.g. a player at (10, 64, -5) with parts 0 and 1 sends
							// the cryptid to (10, 68, -1).
							_ent.m_6021_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * 4)),
									(entityiterator.m_20186_() + 4),
									(entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * 4)));
							// Only a ServerPlayer also gets the same coordinates sent through
							// f_8906_, keeping its own rotation values.
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * 4)),
										(entityiterator.m_20186_() + 4),
										(entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * 4)),
										_ent.m_146908_(), _ent.m_146909_());
						}
						// After moving, the cryptid's eyes are turned toward a point 1.7 above the
						// player's m_20186_.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7), entityiterator.m_20189_()));
					} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 3) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
							} else {
								_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1),
										false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123777_, x, (y + 1.5), z, 50, 0.4, 1, 0.4, 0.01);
					} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 4) {
						// Stage 4 holds until m_20096_() is true; the 5 written here is raised to
						// 6 by the second counter at the end of this same call.
						if (entity.m_20096_() && entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DropDownScare, (int) (5));
					} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 12) {
						// Stage 12 writes DATA_ShakingPlayer 1 only from 0 and moves to 13 in the
						// same call once it reads 1; any other DATA_ShakingPlayer value keeps the
						// stage at 12, because neither counter goes past 11.
						if (!world.m_5776_() && (entity instanceof CryptidEntity _datEntI
								? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer)
								: 0) == 0 && entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ShakingPlayer, (int) (1));
						if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 1
								&& entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DropDownScare, (int) (13));
					} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 13
							&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
									|| (entity instanceof CryptidEntity _datEntI
											? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer)
											: 0) >= 55)) {
						// Stage 13 finishes only when DATA_ShakingPlayer is 0 or at least 55; just
						// after stage 12 it reads 1, so the stage waits until that value changes.
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
							} else {
								_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1),
										false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123777_, x, (y + 1.5), z, 50, 0.4, 1, 0.4, 0.01);
						if (!entity.m_9236_().m_5776_())
							entity.m_146870_();
					}
					// The loop stops at the first Player whatever stage ran, so at most one player
					// drives each call.
					break;
				}
			}
		}
		// Stages 1 to 3 go up by one per call, 1→2→3→4, giving one call each to the first sound,
		// the reposition and the second sound before the wait at 4.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) > 0
				&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) < 4
						&& entity instanceof CryptidEntity _datEntSetI))
			_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DropDownScare, (int) ((entity instanceof CryptidEntity _datEntI
					? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare)
					: 0) + 1));
		// Stages 5 to 11 only count up; since stage 4 lands on 6, it takes six calls to reach 12,
		// and neither counter ever changes 0, 4, 12 or 13.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) > 4
				&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) < 12
						&& entity instanceof CryptidEntity _datEntSetI))
			_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DropDownScare, (int) ((entity instanceof CryptidEntity _datEntI
					? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare)
					: 0) + 1));
	}
}
