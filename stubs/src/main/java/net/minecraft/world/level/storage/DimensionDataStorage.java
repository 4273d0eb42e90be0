// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data by name: loaded from the save on first use, written back with the world. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private CompoundTag stored = new CompoundTag();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> stored.m_128441_(n) ? load.apply(stored.m_128469_(n)) : create.get());
	}

	public void load(CompoundTag tag) {
		stored = tag;
		cache.clear();
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		for (String name : stored.m_128431_())
			tag.m_128365_(name, stored.m_128469_(name));
		cache.forEach((name, data) -> tag.m_128365_(name, data.m_7176_(new CompoundTag())));
		return tag;
	}
}
