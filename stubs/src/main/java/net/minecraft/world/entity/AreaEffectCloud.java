// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity;

public abstract class AreaEffectCloud extends Entity {
	protected AreaEffectCloud(EntityType<?> type, net.minecraft.world.level.Level level) {
		super(type, level);
	}
}
