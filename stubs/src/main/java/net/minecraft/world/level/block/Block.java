// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	final float destroySpeed;
	final boolean solid;
	private final BlockState defaultState;

	Block(float destroySpeed, boolean solid) {
		this.destroySpeed = destroySpeed;
		this.solid = solid;
		this.defaultState = new BlockState(this);
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public float destroySpeed() {
		return destroySpeed;
	}

	public boolean solid() {
		return solid;
	}
}
