// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
	public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) {
		super(sound, source, SoundInstance.m_235150_());
		this.f_119573_ = volume;
		this.f_119574_ = pitch;
		this.f_119575_ = x;
		this.f_119576_ = y;
		this.f_119577_ = z;
	}
}
