// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** Prints what the player would hear: each sound's start, the start of a fade, and its stop. */
public class SoundManager {
	private final List<TickableSoundInstance> playing = new ArrayList<>();
	private final Map<SoundInstance, Float> startVolume = new IdentityHashMap<>();

	public void m_120367_(SoundInstance sound) {
		Main.print(String.format(Locale.ROOT, "sound %s start (%s) at (%.1f, %.1f, %.1f) volume %.2f", sound.m_7904_(), sound.m_8070_().name().toLowerCase(Locale.ROOT), sound.m_7772_(), sound.m_7780_(),
				sound.m_7778_(), sound.m_7769_()));
		if (sound instanceof TickableSoundInstance tickable) {
			playing.add(tickable);
			startVolume.put(sound, sound.m_7769_());
		}
	}

	public boolean isPlaying(SoundInstance sound) {
		return playing.contains(sound);
	}

	public void tick() {
		for (TickableSoundInstance sound : List.copyOf(playing)) {
			float before = sound.m_7769_();
			sound.m_7788_();
			if (sound.m_7769_() < before && before == startVolume.get(sound))
				Main.print("sound " + sound.m_7904_() + " fading");
			if (sound.m_7801_()) {
				playing.remove(sound);
				startVolume.remove(sound);
				Main.print("sound " + sound.m_7904_() + " stop");
			}
		}
	}
}
