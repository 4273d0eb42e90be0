// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.main.Main;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;

/** Prints what the player would hear: each sound's start, the start of a fade, and its stop. */
public class SoundManager {
	private final List<TickableSoundInstance> playing = new ArrayList<>();
	private final Set<ResourceLocation> checked = new HashSet<>();
	private final Map<SoundInstance, Float> startVolume = new IdentityHashMap<>();

	/** A mod's sound must be named in its sounds.json and its file must be there; told once per sound. */
	private void check(ResourceLocation id) {
		if (id.m_135827_().equals("minecraft") || !checked.add(id))
			return;
		JsonObject sounds = Main.json(new ResourceLocation(id.m_135827_(), "sounds.json"));
		if (sounds == null || !sounds.has(id.m_135815_())) {
			Main.print("error: no sound " + id + " in sounds.json");
			return;
		}
		for (JsonElement entry : sounds.getAsJsonObject(id.m_135815_()).getAsJsonArray("sounds")) {
			ResourceLocation file = new ResourceLocation(entry.isJsonObject() ? entry.getAsJsonObject().get("name").getAsString() : entry.getAsString());
			String path = "assets/" + file.m_135827_() + "/sounds/" + file.m_135815_() + ".ogg";
			if (Main.resource(path) == null)
				Main.print("error: missing sound file " + path);
		}
	}

	public void m_120367_(SoundInstance sound) {
		check(sound.m_7904_());
		Main.print(String.format(Locale.ROOT, "sound %s%s (%s) at (%.1f, %.1f, %.1f) volume %.2f", sound.m_7904_(), sound instanceof TickableSoundInstance ? " start" : "",
				sound.m_8070_().name().toLowerCase(Locale.ROOT), sound.m_7772_(), sound.m_7780_(),
				sound.m_7778_(), sound.m_7769_()));
		if (sound instanceof TickableSoundInstance tickable) {
			playing.add(tickable);
			startVolume.put(sound, sound.m_7769_());
		}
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
