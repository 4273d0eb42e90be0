/*
 * A positioned, non-looping sound that can be faded out linearly and then stopped. startFadeOut
 * snapshots the current f_119573_ volume and resets the counter, and each call of the overridden
 * m_7788_ tick then lowers the volume until the set number of ticks has passed.
 */
package net.aldaro.cryptidvx;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public class FadingSoundInstance extends AbstractTickableSoundInstance {
	private int fadeOutTicks = -1;
	private int currentTick = 0;
	private boolean isFading = false;
	private float fadeFromVolume = 1.0F;

	public FadingSoundInstance(SoundEvent sound, Vec3 position, float volume, SoundSource category) {
		super(sound, category, SoundInstance.m_235150_());
		this.f_119575_ = position.f_82479_;
		this.f_119576_ = position.f_82480_;
		this.f_119577_ = position.f_82481_;
		this.f_119573_ = volume;
		this.f_119578_ = false; // not looping, we handle stopping manually
	}

	@Override
	public void m_7788_() {
		if (isFading) {
			currentTick++;
			// Linear ramp from the snapshot volume: with fadeOutTicks 20 and a start volume of
			// 0.8, tick 5 gives fade 0.75 and a volume of 0.6.
			float fade = 1.0F - (float) currentTick / fadeOutTicks;
			f_119573_ = Math.max(fade * fadeFromVolume, 0f);

			if (currentTick >= fadeOutTicks) {
				m_119609_();
			}
		}
	}

	public void startFadeOut(int ticks) {
		this.fadeOutTicks = ticks;
		this.isFading = true;
		this.currentTick = 0;
		this.fadeFromVolume = this.f_119573_;
	}

	public void stopImmediately() {
		m_119609_();
	}
}
