// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
	public static class Properties {
		float destroySpeed;
		boolean hasCollision = true;
		boolean canOcclude = true;
		SoundType soundType = SoundType.STONE;

		public static Properties m_284310_() {
			return new Properties();
		}

		/**
		 * Unlike Minecraft, explosion resistance is dropped; only destroy speed is kept.
		 */
		public Properties m_60913_(float destroySpeed, float explosionResistance) {
			this.destroySpeed = destroySpeed;
			return this;
		}

		public Properties m_60910_() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}

		public Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public float destroySpeed() {
			return destroySpeed;
		}

		public boolean hasCollision() {
			return hasCollision;
		}

		public boolean canOcclude() {
			return canOcclude;
		}

		public SoundType soundType() {
			return soundType;
		}
	}
}
