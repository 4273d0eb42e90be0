// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Swims up in water. */
public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		m_7021_(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		// Unlike Minecraft, lava is not counted.
		return mob.m_20069_();
	}

	@Override
	public void m_8037_() {
		if (mob.m_9236_().f_46441_.m_188500_() < 0.8)
			mob.m_20334_(mob.m_20184_().f_82479_, mob.m_20184_().f_82480_ + 0.04, mob.m_20184_().f_82481_);
	}
}
