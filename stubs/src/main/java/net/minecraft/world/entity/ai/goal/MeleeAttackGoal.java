// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/** Runs to the target and hits it when within reach, once a second. */
public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	private boolean attackable(LivingEntity target) {
		return target != null && target.m_6084_() && !(target instanceof Player player && !player.canBeAttacked());
	}

	@Override
	public boolean m_8036_() {
		// Starts whenever the target is attackable, whereas Minecraft also spaces these checks out
		// and needs a path to the target or the target in reach.
		return attackable(mob.m_5448_());
	}

	@Override
	public boolean m_8045_() {
		return attackable(mob.m_5448_()) && (followingTargetEvenIfNotSeen || !mob.m_21573_().m_26571_() || mob.m_20238_(mob.m_5448_().m_20182_()) <= m_6639_(mob.m_5448_()));
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
		mob.m_21561_(true);
		ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		mob.m_21561_(false);
		mob.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		if (target == null)
			return;
		mob.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
		double distance = mob.m_20238_(target.m_20182_());
		if (distance > m_6639_(target))
			mob.m_21573_().m_5624_(target, speedModifier);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (distance <= m_6639_(target) && ticksUntilNextAttack <= 0) {
			ticksUntilNextAttack = 20;
			mob.m_7327_(target);
		}
	}

	protected double m_6639_(LivingEntity target) {
		return mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
	}
}
