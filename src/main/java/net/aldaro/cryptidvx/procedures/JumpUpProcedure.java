/*
 * Plays a staged sequence for a CryptidEntity, keyed on its DATA_JumpUp counter, and advances that
 * counter by one on each call. Entities around the given point are scanned, and only the first
 * Player in sort order triggers a stage. At 1, two effects are applied and a disappear sound and
 * particles play 1.5 above the point. At 5, the entity moves four units along that player's
 * m_20154_ vector. At 19 or 34 through 38, a level event fires for the block below. When the
 * counter reaches 56, it resets to 0 and the chase and kill fields are set.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class JumpUpProcedure {
	/**
	 * An entity that is not a CryptidEntity reads every data value as 0, so no stage matches for
	 * it and none of its fields change.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 center = new Vec3(x, y, z);
		// The box is a single point grown by 162.5 through m_82400_, and the results are sorted
		// ascending by m_20238_ against the center.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(162.5), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).toList();
		for (Entity entityiterator : _entfound) {
			if (entityiterator instanceof Player) {
				if ((entity instanceof CryptidEntity _datEntI
						? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
						: 0) == 1) {
					if (entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_())
						_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19609_, (int) 7, 1, (false), (false)));
					if (entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_())
						_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 56, 200, (false), (false)));
					{
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Volume is 2, and pitch comes from Mth.m_216263_ with bounds 0.8
								// and 1, at the block 1.5 above the given point.
								_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
										ForgeRegistries.SOUND_EVENTS.getValue(
												new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
							} else {
								_level.m_7785_(x, y + 1.5, z,
										ForgeRegistries.SOUND_EVENTS.getValue(
												new ResourceLocation("cryptid_vx:entity.cryptid.disappear")),
										SoundSource.HOSTILE, 2, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1),
										false);
							}
						}
					}
					// The particles are sent only when the world is a ServerLevel, with 50
					// requested at the same height as the sound.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, 50, 0.4, 1, 0.4, 0.01);
				} else if ((entity instanceof CryptidEntity _datEntI
						? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
						: 0) == 5) {
					// reappear four blocks in front of the player
					Entity _ent = entity;
					// Example: a facing vector with x 0.6 and z 0.8 places the entity 2.4 and 3.2
					// away on those axes, at the player's own m_20186_ height.
					_ent.m_6021_(
							(entityiterator.m_20185_()
									+ entityiterator.m_20154_().f_82479_ * 4),
							entityiterator.m_20186_(),
							(entityiterator.m_20189_()
									+ entityiterator.m_20154_().f_82481_ * 4));
					// A ServerPlayer also receives the same target through its f_8906_ field and
					// keeps its own rotation values.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(
								(entityiterator.m_20185_()
										+ entityiterator.m_20154_().f_82479_ * 4),
								entityiterator.m_20186_(),
								(entityiterator.m_20189_()
										+ entityiterator.m_20154_().f_82481_ * 4),
								_ent.m_146908_(), _ent.m_146909_());
				} else if ((entity instanceof CryptidEntity _datEntI
						? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
						: 0) == 19
						|| (entity instanceof CryptidEntity _datEntI
								? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
								: 0) > 33
								&& (entity instanceof CryptidEntity _datEntI
										? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
										: 0) <= 38) {
					// Because && binds tighter than ||, this fires at 19 and at 34 through 38,
					// passing event 2001 and the id that Block.m_49956_ returns for the state one
					// block below.
					world.m_46796_(2001, BlockPos.m_274561_(x, y - 1, z),
							Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x, y - 1, z))));
				}
				// The break ends the scan at the first Player, even when no stage matches.
				break;
			}
		}
		// This method never moves the counter off 0; once it is 1, it takes 55 calls to reach 56.
		if ((entity instanceof CryptidEntity _datEntI3
				? _datEntI3.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
				: 0) > 0
				&& (entity instanceof CryptidEntity _datEntI4
						? _datEntI4.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
						: 0) < 56) {
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_JumpUp,
						((entity instanceof CryptidEntity _datEntI
								? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
								: 0) + 1));
		}
		// Runs in the same call that raised the counter to 56, so the counter is back at 0 when
		// the call returns.
		if ((entity instanceof CryptidEntity _datEntI2
				? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp)
				: 0) >= 56) {
			if ((entity instanceof CryptidEntity _datEntL
					? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Chasing)
					: false) == false) {
				if (entity instanceof CryptidEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
			}
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_JumpUp, 0);
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_CanCryptidKillPlayer, 8);
			if ((entity instanceof CryptidEntity _datEntI
					? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer)
					: 0) != 0) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, 0);
			}
		}
	}
}
