// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

/** One registry: ids to values and back. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

	public ForgeRegistry(String name) {
		this.name = name;
	}

	public <T extends V> T register(ResourceLocation key, T value) {
		values.put(key, value);
		keys.put(value, key);
		if (!key.m_135827_().equals("minecraft"))
			Main.print("registered " + name + " " + key);
		return value;
	}

	@Override
	public V getValue(ResourceLocation key) {
		return values.get(key);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return values.containsKey(key);
	}

	@Override
	public Collection<V> getValues() {
		return values.values();
	}

	void clear() {
		values.clear();
		keys.clear();
	}
}
