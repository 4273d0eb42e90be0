// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A flat world: stone up to 63, grass at 64, air above; placed blocks are kept by position. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.root("overworld");
	public static final ResourceKey<Level> OVERWORLD = f_46428_;
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.create();
	protected final Map<BlockPos, BlockState> placed;
	protected final List<Entity> entities;
	private final ResourceKey<Level> dimension;

	protected Level(ResourceKey<Level> dimension, boolean clientSide, Map<BlockPos, BlockState> placed, List<Entity> entities) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.placed = placed;
		this.entities = entities;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public boolean isClientSide() {
		return f_46443_;
	}

	public abstract long m_46468_();

	public abstract long m_46467_();

	public long dayTime() {
		return m_46468_();
	}

	/** Day while the sky is bright: vanilla's sky darkening under 4, from the sun's angle. */
	public boolean isDay() {
		double d = (m_46468_() / 24000.0 - 0.25) % 1.0;
		if (d < 0)
			d += 1.0;
		double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
		double angle = (d * 2.0 + e) / 3.0;
		double bright = Math.max(0, Math.min(1, Math.cos(angle * Math.PI * 2) * 2.0 + 0.5));
		return (int) ((1.0 - bright) * 11.0) < 4;
	}

	public boolean m_46461_() {
		return isDay();
	}

	public BlockState m_8055_(BlockPos pos) {
		BlockState state = placed.get(pos);
		if (state != null)
			return state;
		int y = pos.m_123342_();
		return (y < 64 ? Blocks.f_50069_ : y == 64 ? Blocks.f_50440_ : Blocks.f_50016_).m_49966_();
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		placed.put(pos, state);
		Main.print("block " + pos + " " + old + " -> " + state);
		return true;
	}

	public Map<BlockPos, BlockState> placedBlocks() {
		return placed;
	}

	public List<Entity> entities() {
		return entities;
	}

	public abstract List<? extends Player> m_6907_();

	public static ResourceLocation id(ResourceKey<Level> key) {
		return key.m_135782_();
	}
}
