// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
	static RandomSource m_235150_() {
		return RandomSource.create();
	}

	ResourceLocation m_7904_();

	SoundSource m_8070_();

	float m_7769_();

	double m_7772_();

	double m_7780_();

	double m_7778_();
}
