/*
 * Runs one step of a CryptidEntity's disappearing sequence per call, using the
 * DATA_DisappearEventTimer value stored on the entity, and does nothing while world.m_5776_() is
 * true. While the timer is between 1 and 37, each call performs the action tied to the current
 * value and then adds one. The sequence ends with the disappear sound, a particle burst and
 * entity.m_146870_(), at timer 5 on the short path or at 38 when DATA_DisappearEventRandomizer is
 * 2. The randomizer drawn at timer 1 picks the path, and a timer of 0 leaves the method doing
 * nothing.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class DisappearEventProcedure {
	/**
	 * Expects repeated calls for the same entity; x, y and z only place the sounds and particles,
	 * 1.5 above y.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Only timer values 1 through 37 run staged actions; a non-CryptidEntity reads as 0,
			// so it skips this window and both endings.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) > 0
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) < 38) {
				// The path randomizer is drawn only while it is still 0, so a value kept from an
				// earlier run is reused; with bounds 1 and 3, a result of 2 picks the long path
				// and any other result the short one.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 1
						&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 0
								&& !world.m_5776_() && entity instanceof CryptidEntity _datEntSetI)) {
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventRandomizer, (int) Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
				}
				// The animation randomizer is redrawn every time the timer is 1, separately from
				// the path choice.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 1
						&& !world.m_5776_() && entity instanceof CryptidEntity _datEntSetI) {
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearAnimationRandomizer, (int) Mth.m_216271_(RandomSource.m_216327_(), 0, 1));
				}
				// On the long path the entity gives itself a 60-tick effect at amplifier 200, with
				// both boolean flags off.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 2
						&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 2
								&& entity instanceof LivingEntity _entity)) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 200, (false), (false)));
				}
				// The texture switch happens once, at timer 3, and only on the long path.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 3
						&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 2
								&& entity instanceof CryptidEntity _datEntSetTEX))
					_datEntSetTEX.setTexture("cryptid_crooked");
				// At timer 5 on the long path, Math.random() > 0.7 gives roughly a 30% chance of a
				// laugh at volume 6 and pitch 0.6; the short path never enters with 5, because it
				// ends on the call that raises its timer to 5.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 5
						&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 2
								&& Math.random() > 0.7 && !world.m_5776_() && world instanceof Level _level)) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")), SoundSource.HOSTILE, 6,
								(float) 0.6);
					} else {
						_level.m_7785_(x, (y + 1.5), z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.laugh")), SoundSource.HOSTILE, 6,
								(float) 0.6, false);
					}
				}
				// Bone cracking plays once, when the long path's timer is 10.
				if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 10
						&& ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 2
								&& !world.m_5776_() && world instanceof Level _level)) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 6, (float) 1);
					} else {
						_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 6, (float) 1, false);
					}
				}
				// The increment comes after every staged check, so those checks see the value the
				// call began with, while the endings below see the new value; e.g. a short path
				// entering at 4 is raised to 5 and ends in that same call, four calls after timer
				// 1.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer,
							(entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) + 1);
			}
			// Short ending: any randomizer other than 2 ends here at timer 5 or more, which also
			// covers an entity whose timer was already 38 or above.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) >= 5
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) != 2) {
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
					} else {
						_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
					}
				}
				// The particle burst needs a ServerLevel; on any other LevelAccessor only the
				// sound and the m_146870_ call run.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123777_, x, (y + 1.5), z, 50, 0.4, 1, 0.4, 0.01);
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			} else if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) >= 38
					&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 2) {
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, (y + 1.5), z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
					} else {
						_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123777_, x, (y + 1.5), z, 50, 0.4, 1, 0.4, 0.01);
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
