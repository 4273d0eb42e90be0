// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block state property and the values it can take. */
public class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	public Property(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	public String m_61708_() {
		return name;
	}

	public List<T> values() {
		return values;
	}

	/** The value written as text, as in oak_door[half=upper]; null when it is none of the values. */
	public T parse(String text) {
		return values.stream().filter(v -> v.toString().toLowerCase().equals(text)).findFirst().orElse(null);
	}
}
