/*
 * Keeps one chase-music sound per string id in a static map, so callers can start, fade or cut it
 * by id. Starting a sound first stops any sound already tracked under that id. Fading or stopping
 * removes the entry, so isSoundPlaying reports only sounds that are still tracked and have not
 * been handed off to a fade.
 */
package net.aldaro.cryptidvx;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.aldaro.cryptidvx.configuration.CryptidConfigConfiguration;
import net.aldaro.cryptidvx.init.CryptidVxModSounds;

/**
 * Tracks and controls fading cryptid_vx sounds.
 */
public class FadingSoundManager {
	private static final Map<String, FadingSoundInstance> playingSounds = new HashMap<>();

	/**
	 * Plays the Cryptid chase music at a position with a given volume and ID.
	 */
	public static void playCryptidChaseMusic(String id, Vec3 pos, float volume) {
		// Returns without playing when f_91073_ on the Minecraft instance is null.
		if (Minecraft.m_91087_().f_91073_ == null)
			return;

		// Stop if already exists
		stopSound(id);

		SoundEvent sound;
		if (CryptidConfigConfiguration.ALTERNATE_CHASE_THEME.get()) {
			sound = CryptidVxModSounds.MUSIC_CRYPTID_CHASE_ALT.get();
		} else {
			sound = CryptidVxModSounds.MUSIC_CRYPTID_CHASE.get();
		}

		FadingSoundInstance instance = new FadingSoundInstance(sound, pos, volume, SoundSource.RECORDS);
		playingSounds.put(id, instance);

		Minecraft.m_91087_().m_91106_().m_120367_(instance);
	}

	public static void fadeOutSound(String id, int fadeDurationTicks) {
		FadingSoundInstance instance = playingSounds.get(id);
		if (instance != null) {
			instance.startFadeOut(fadeDurationTicks);
			// The fading instance keeps ticking on its own; once it is untracked, a later
			// stopSound or play under the same id no longer cuts it off.
			playingSounds.remove(id); // remove from tracking
		}
	}

	public static void stopSound(String id) {
		FadingSoundInstance instance = playingSounds.get(id);
		if (instance != null) {
			instance.stopImmediately();
			playingSounds.remove(id);
		}
	}

	public static boolean isSoundPlaying(String id) {
		return playingSounds.containsKey(id);
	}
}
