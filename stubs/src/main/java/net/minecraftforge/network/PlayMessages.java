// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.network;

public class PlayMessages {
	/** The spawn message of a modded entity; the host adds entities to the client's level directly, so none is ever made. */
	public static class SpawnEntity {
		private SpawnEntity() {
		}
	}
}
