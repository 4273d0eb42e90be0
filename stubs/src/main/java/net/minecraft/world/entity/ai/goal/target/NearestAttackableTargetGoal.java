// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Now and then picks the nearest entity of its class within the follow range as the mob's target. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	private final Class<T> targetType;
	private final boolean mustSee;
	private LivingEntity found;

	/**
	 * mustReach is ignored here; Minecraft drops targets it can not path to when it is set.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.targetType = targetType;
		this.mustSee = mustSee;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	private double range() {
		return mob.m_21133_(Attributes.f_22277_);
	}

	private boolean valid(LivingEntity target) {
		return target != null && target != mob && target.m_6084_() && !(target instanceof Player player && !player.canBeAttacked()) && mob.m_20238_(target.m_20182_()) <= range() * range()
				&& (!mustSee || mob.m_142582_(target));
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_9236_().f_46441_.m_188503_(10) != 0)
			return false;
		AABB box = mob.m_20191_().m_82377_(range(), 4, range());
		found = mob.m_9236_().m_6443_(targetType, box, this::valid).stream().min(Comparator.comparingDouble(e -> mob.m_20238_(e.m_20182_()))).orElse(null);
		return found != null;
	}

	@Override
	public boolean m_8045_() {
		return valid(mob.m_5448_());
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(found);
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
