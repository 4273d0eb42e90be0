/*
 * Runs one step of a cryptid's scream sequence, driven by the ScreamTimer value in the entity's
 * synced data. While the timer is between 1 and 40 and a player is within 50 blocks, the entity
 * faces the nearest player, is slowed almost to a stop, plays its scream at step 3, shakes that
 * player's screen from step 6 and advances the timer by one. Once the timer passes 40 the sequence
 * ends: depending on DATA_RunAwayAppearBehind and a random roll, the entity starts chasing,
 * vanishes, or resets its texture and timer.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class ScreamStandEventProcedure {

    /**
     * A null entity does nothing, and a non-CryptidEntity reads its timer as 0, so the call has no
     * effect on it either.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) {
            return;
        }
        Vec3 center = new Vec3(x, y, z);
        // Collects every entity in a box reaching 50 blocks each way from the position, sorted
        // nearest first by squared distance, so the first Player reached in the loop is the
        // closest one.
        List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(50), e -> true).stream()
                .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).toList();
        // Only the nearest player is handled while the scream is running
        for (Entity entityiterator : _entfound) {
            // A timer of 0 is left untouched here, so the sequence only progresses once the timer
            // is already at least 1; values of 41 and above are handled by the ending below.
            if (entityiterator instanceof Player && (entity instanceof CryptidEntity _datEntI
                    ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer)
                    : 0) > 0 && (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) < 41) {
                // On the first step only, the entity picks an animation variant from 1 to 3 and,
                // unless it is already chasing, switches to the crooked texture.
                if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) == 1) {
                    if (entity instanceof CryptidEntity _datEntSetI)
                        _datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ScreamAnimRand, (int) Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
                    if (!(entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Chasing))) {
                        if (!(((entity instanceof CryptidEntity _tval) ? _tval.getTexture() : "null").equals("cryptid_crooked"))) {
                            if (entity instanceof CryptidEntity _datEntTexS)
                                _datEntTexS.setTexture("cryptid_crooked");
                        }
                    }
                }
                if (!world.m_5776_()) {
                    // Server side only; it aims its eyes 1.7 blocks above the player's feet, at
                    // about head height.
                    entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
                }
                // Refreshed on every handled step: a 3-tick slowness with amplifier 200 and no
                // visible particles, so it runs out soon after the steps stop.
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 200, false, false));
                // The chase scream plays once, on step 3, from 1.5 blocks above the position with
                // volume 2 and pitch 1.
                if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) == 3) {
                    if (!world.m_5776_() && world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.chase_scream")), SoundSource.HOSTILE, 2, 1);
                        } else {
                            _level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.chase_scream")), SoundSource.HOSTILE, 2,
                                    1, false);
                        }
                    }
                }
                PullCameraEventProcedure.execute(world, x, y, z, entity);
                // From step 6 onward, the player's ScreenShakeTimer is set back to 2 and synced on
                // each step, so the shaking lasts as long as the scream.
                if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) > 5) {
                    double _setval = 2;
                    entityiterator.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.ScreenShakeTimer = _setval;
                        capability.syncPlayerVariables(entityiterator);
                    });
                }
                // Advances one step; for example, a call at 40 raises the timer to 41, and the
                // check below then ends the sequence in that same call.
                if (entity instanceof CryptidEntity _datEntSetI)
                    _datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ScreamTimer,
                            (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) + 1);
                break;
            }
        }
        if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) >= 41) {
            // Only a value of exactly 126 leads to a chase or a disappearance; any other value
            // falls through to the quiet reset.
            if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 126) {
                // Math.random() above 0.7 gives about a 30% chance of turning the scream into a
                // chase. Clearing the timer and the run-away value keeps either branch from
                // running again.
                if (Math.random() > 0.7) {
                    if (!(entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Chasing))) {
                        if (entity instanceof CryptidEntity _datEntSetL)
                            _datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
                    }
                    if (entity instanceof CryptidEntity _datEntSetI)
                        _datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ScreamTimer, 0);
                    if (entity instanceof CryptidEntity _datEntSetI)
                        _datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_RunAwayAppearBehind, 0);
                } else {
                    // Otherwise, about 70% of the time, the entity vanishes: a disappear sound
                    // with a pitch between 0.8 and 1, 50 particles around its body, then removal
                    // on the server.
                    if (!world.m_5776_() && world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
                                    (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1));
                        } else {
                            _level.m_7785_(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.disappear")), SoundSource.HOSTILE, 2,
                                    (float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1), false);
                        }
                    }
                    if (world instanceof ServerLevel _level)
                        _level.m_8767_(ParticleTypes.f_123777_, x, y + 1.5, z, (int) 50, 0.4, 1, 0.4, 0.01);
                    if (!entity.m_9236_().m_5776_())
                        entity.m_146870_();
                }
            } else {
                // Restores the normal texture unless the entity is chasing, and zeroes the timer
                // so the sequence stops until the timer is raised again.
                if (!(entity instanceof CryptidEntity _datEntL && _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Chasing))) {
                    if (!(((entity instanceof CryptidEntity _tval) ? _tval.getTexture() : "null").equals("cryptid"))) {
                        if (entity instanceof CryptidEntity _datEntTexS)
                            _datEntTexS.setTexture("cryptid");
                    }
                }
                if (entity instanceof CryptidEntity _datEntSetI)
                    _datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ScreamTimer, 0);
            }
        }
    }
}
