/*
 * Runs the pacing phase of a CryptidEntity and decides what comes after it. DATA_Pacing counts
 * calls up to a length picked once between 600 and 4500. Until 40 counts before the end, each call
 * applies an effect, turns the entity toward the first Player in the sorted scan, and strafes it
 * sideways according to DATA_CryptidPacingTimer, which cycles up to 115. When Pacing reaches the
 * length, a random roll made while DATA_DisappearEventTimer equals 37 either starts a chase or
 * clears the pacing fields.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class PacingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof CryptidEntity _datEntI
				? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing)
				: 0) > 0) {
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength) : 0) == 0) {
				// The length is chosen only while it is 0 and only when world.m_5776_() is false,
				// so it stays fixed for the rest of the phase.
				if (!world.m_5776_()) {
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PacingRandomLength,
								Mth.m_216271_(RandomSource.m_216327_(), (int) 600, (int) 4500));
				}
			}
			// Example: with a length of 1000, the effect, facing and strafing run while Pacing is
			// below 960, then stop for the last 40 counts; a length of 0 skips them.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) : 0) < ((entity instanceof CryptidEntity _datEntI
					? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength)
					: 0) - 40)
					&& (entity instanceof CryptidEntity _datEntI
							? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength)
							: 0) != 0) {
				// Effect for 2 ticks at amplifier 200, renewed on each call inside this window.
				if (entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_())
					_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 2, 200, (false), (false)));
				Vec3 center = new Vec3(x, y, z);
				// Uses the same point box grown by 162.5 and sorted ascending by m_20238_, so only
				// the first Player in that order is faced.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(162.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// The target point is 1.7 above the player's m_20186_ value, passed with
						// the EYES anchor.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7),
										entityiterator.m_20189_()));
						if (!world.m_5776_())
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.7),
											entityiterator.m_20189_()));
						break;
					}
				}
				// strafe sideways relative to the facing direction
				if ((entity instanceof CryptidEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(CryptidEntity.DATA_CryptidPacingTimer) : 0) > 0
						&& (entity instanceof CryptidEntity _datEntI2
								? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_CryptidPacingTimer)
								: 0) < 57) {
					// Velocity keeps its vertical part and takes horizontal parts (z/10, -x/10)
					// from m_20154_, so facing (1, 0, 0) gives (0, vy, -0.1) while the timer is 1
					// through 56.
					entity.m_20256_(new Vec3(
							0 + entity.m_20154_().f_82481_ / 10,
							entity.m_20184_().m_7098_(),
							0 - entity.m_20154_().f_82479_ / 10));
				}
				if ((entity instanceof CryptidEntity _datEntI3 ? _datEntI3.m_20088_().m_135370_(CryptidEntity.DATA_CryptidPacingTimer) : 0) > 60
						&& (entity instanceof CryptidEntity _datEntI4
								? _datEntI4.m_20088_().m_135370_(CryptidEntity.DATA_CryptidPacingTimer)
								: 0) < 108) {
					// Timer values 61 through 107 mirror this, giving (0, vy, 0.1) for the same
					// facing; values 57 to 60 and 108 to 115 leave velocity untouched.
					entity.m_20256_(new Vec3(
							0 - entity.m_20154_().f_82481_ / 10,
							entity.m_20184_().m_7098_(),
							0 + entity.m_20154_().f_82479_ / 10));
				}
			}
			// The timer advances on every call while Pacing is positive, including the last 40
			// counts.
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_CryptidPacingTimer,
						((entity instanceof CryptidEntity _datEntI
								? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_CryptidPacingTimer)
								: 0) + 1));
			// Reaching 116 sets the timer back to 1 rather than 0, so after the first lap it runs
			// from 1 through 115.
			if ((entity instanceof CryptidEntity _datEntI
					? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_CryptidPacingTimer)
					: 0) >= 116) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_CryptidPacingTimer, 1);
			}
		}
		// Pacing grows by one per call while it is below a nonzero length, even from 0; with a
		// length of 1000 it stops at 1000.
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) : 0) < (entity instanceof CryptidEntity _datEntI
				? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength)
				: 0)
				&& (entity instanceof CryptidEntity _datEntI
						? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength)
						: 0) != 0) {
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_Pacing,
						((entity instanceof CryptidEntity _datEntI
								? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing)
								: 0) + 1));
		}
		// Holds from the call that brings Pacing up to the length, and on every later call until
		// the length is cleared.
		if ((entity instanceof CryptidEntity _datEntI2 ? _datEntI2.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) : 0) >= (entity instanceof CryptidEntity _datEntI3
				? _datEntI3.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength)
				: 0)
				&& (entity instanceof CryptidEntity _datEntI4
						? _datEntI4.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength)
						: 0) != 0) {
			// The randomizer is set to 2 only while the disappear timer is below 37 and the
			// randomizer is still 0, so a nonzero value is never overwritten here.
			if ((entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) < 37
					&& (entity instanceof CryptidEntity _datEntI
							? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer)
							: 0) == 0
					&& entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventRandomizer, 2);
			// This procedure only moves the timer from 0 to 1; the roll below waits for it to
			// equal 37.
			if ((entity instanceof CryptidEntity _datEntI5 ? _datEntI5.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0) {
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, 1);
			}
			if ((entity instanceof CryptidEntity _datEntI6 ? _datEntI6.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 37) {
				// Because && binds tighter than ||, the roll succeeds above 0.95 (about 5%) when
				// IsDaytime is true, or above 0.7 (about 30%) otherwise, each with its own
				// Math.random draw.
				if (CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.95
						|| !CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.7) {
					// If Chasing is already true, a successful roll changes nothing and the pacing
					// fields keep their values.
					if ((entity instanceof CryptidEntity _datEntL ? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false) == false) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
						// Clearing Pacing and the length to 0 makes every guard above false, so
						// pacing stays idle until Pacing is set again.
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, 0);
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventRandomizer, 0);
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_Pacing, 0);
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_CryptidPacingTimer, 0);
						if (entity instanceof CryptidEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PacingRandomLength, 0);
					}
				} else {
					// A failed roll resets only the pacing counters and length; the disappear
					// timer stays at 37 and the randomizer keeps its value.
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_Pacing, 0);
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_CryptidPacingTimer, 0);
					if (entity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_PacingRandomLength, 0);
				}
			}
		}
	}
}
