// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);

	/** Returns true when the event was canceled. */
	boolean post(Event event);
}
