// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268525_) {
}
