// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/** A block with values for its properties. */
public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Collections.unmodifiableMap(values);
	}

	public Block m_60734_() {
		return block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean m_60795_() {
		return block == Blocks.f_50016_;
	}

	public boolean m_60815_() {
		return block.properties().canOcclude();
	}

	/** Whether entities are stopped by it: a closed door is, an open one is not. */
	public boolean blocksMotion() {
		return block.properties().hasCollision() && !(block instanceof DoorBlock && m_61143_(DoorBlock.OPEN));
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return block.properties().destroySpeed();
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return m_60800_(level, pos);
	}

	public SoundType m_60827_() {
		return block.properties().soundType();
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return block.tags().contains(tag.f_203868_());
	}

	public Map<Property<?>, Comparable<?>> m_61148_() {
		return values;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + this);
		return (T) values.get(property);
	}

	/**
	 * Each call builds a new state, unlike Minecraft, which returns a shared prebuilt one, so
	 * compare states with equals rather than ==.
	 */
	public BlockState m_61124_(Property<?> property, Comparable<?> value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " as it does not exist in " + this);
		if (!property.values().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " to " + value + " on " + this + ", it is not an allowed value");
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	@Override
	public boolean equals(Object o) {
		// Value equality by block and values; in Minecraft states are unique objects and equality
		// is identity.
		return o instanceof BlockState s && s.block == block && s.values.equals(values);
	}

	@Override
	public int hashCode() {
		return block.hashCode() * 31 + values.hashCode();
	}

	@Override
	public String toString() {
		// Gives the bare registry id, where Minecraft wraps it as Block{id}.
		String id = String.valueOf(ForgeRegistries.BLOCKS.getKey(block));
		return values.isEmpty() ? id : id + values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
	}
}
