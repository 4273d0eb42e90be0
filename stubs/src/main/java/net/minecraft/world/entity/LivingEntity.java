// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health = 20;

	protected LivingEntity(Level level) {
		super(level);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float value) {
		health = value;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128347_("Health", health);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			health = (float) tag.m_128459_("Health");
	}
}
