// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.item;

public class ShieldItem extends Item {
	public ShieldItem(int maxDamage) {
		super(maxDamage);
	}
}
