// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Walks straight toward its point at the mob's speed, keeping to the ground and jumping up a block when blocked. */
public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		speedModifier = speed;
		// Always true; Minecraft returns false when no path is found.
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
	}

	public boolean m_26571_() {
		return target == null;
	}

	public void m_26573_() {
		target = null;
	}

	public void m_7638_() {
		if (target == null)
			return;
		double dx = target.f_82479_ - mob.m_20185_();
		double dz = target.f_82481_ - mob.m_20189_();
		double distance = Math.hypot(dx, dz);
		if (distance < 0.5) {
			target = null;
			return;
		}
		double speed = Math.min(distance, mob.movementSpeed() * speedModifier);
		mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		mob.m_5618_(mob.m_146908_());
		double vy = mob.m_20184_().f_82480_;
		if (mob.f_19862_ && mob.m_20096_())
			vy = 0.42;
		mob.m_20334_(dx / distance * speed, vy, dz / distance * speed);
	}
}
