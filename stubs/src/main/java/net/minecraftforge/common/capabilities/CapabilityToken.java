// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.common.capabilities;

/** Subclassed anonymously to name a capability's type. */
public abstract class CapabilityToken<T> {
}
