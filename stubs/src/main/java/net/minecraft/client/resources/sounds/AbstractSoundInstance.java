// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation f_119570_;
	protected final SoundSource f_119571_;
	protected float f_119573_ = 1.0F;
	protected float f_119574_ = 1.0F;
	protected double f_119575_;
	protected double f_119576_;
	protected double f_119577_;
	protected boolean f_119578_;

	/**
	 * The random source is ignored, while Minecraft keeps it to pick which of the sound's files
	 * plays.
	 */
	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.f_119570_ = sound.m_11660_();
		this.f_119571_ = source;
	}

	public ResourceLocation m_7904_() {
		return f_119570_;
	}

	public SoundSource m_8070_() {
		return f_119571_;
	}

	public float m_7769_() {
		return f_119573_;
	}

	public double m_7772_() {
		return f_119575_;
	}

	public double m_7780_() {
		return f_119576_;
	}

	public double m_7778_() {
		return f_119577_;
	}
}
