// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
	/**
	 * Each call gives a new instance, unlike Forge, which returns one per type.
	 */
	public static <T> Capability<T> get(CapabilityToken<T> token) {
		return new Capability<>();
	}
}
