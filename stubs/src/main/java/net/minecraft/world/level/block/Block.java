// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
	private static final List<BlockState> STATE_IDS = new ArrayList<>();
	private final Properties properties;
	private final StateDefinition stateDefinition;
	private final BlockState defaultState;
	private Set<ResourceLocation> tags = Set.of();

	/**
	 * Only the default state is built here; Minecraft builds every combination of property values
	 * up front.
	 */
	public Block(Properties properties) {
		this.properties = properties;
		List<Property<?>> list = new ArrayList<>();
		m_7926_(list);
		this.stateDefinition = new StateDefinition(list);
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : list)
			values.put(property, property.values().get(0));
		this.defaultState = new BlockState(this, values);
	}

	/** The properties of the block's states; the first value of each is the default. */
	protected void m_7926_(List<Property<?>> builder) {
	}

	public Block tagged(String... tags) {
		this.tags = Set.of(java.util.Arrays.stream(tags).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
		return this;
	}

	public Set<ResourceLocation> tags() {
		return tags;
	}

	public Properties properties() {
		return properties;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}

	/**
	 * Unlike Minecraft, which numbers all states up front, a state gets the next id the first time
	 * it is asked, so ids follow call order.
	 */
	public static int m_49956_(BlockState state) {
		int id = STATE_IDS.indexOf(state);
		if (id < 0) {
			STATE_IDS.add(state);
			id = STATE_IDS.size() - 1;
		}
		return id;
	}

	public static BlockState m_49803_(int id) {
		return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.f_50016_.m_49966_();
	}

	/** Item drops are left out of the host; the block is broken by the caller. */
	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
	}

	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}
}
