// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	/**
	 * The game's ParticleType stores this flag; this stub ignores it.
	 */
	protected ParticleType(boolean overrideLimiter) {
	}
}
