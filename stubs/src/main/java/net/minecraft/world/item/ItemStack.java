// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item m_41720_() {
		// Empty gives null here; Minecraft gives air.
		return count > 0 ? item : null;
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int value) {
		damage = value;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	/** Wears the item down; true when that breaks it. */
	public boolean m_220157_(int amount, RandomSource random, ServerPlayer user) {
		if (item == null || item.m_41462_() <= 0)
			return false;
		damage += amount;
		return damage >= item.m_41462_();
	}
}
