// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.common.capabilities;

/** A kind of capability, known by its identity. */
public class Capability<T> {
}
