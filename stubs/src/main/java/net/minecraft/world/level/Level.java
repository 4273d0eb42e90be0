// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** A flat world: stone up to y=63, grass at 64, air above; placed blocks and block entities are kept by position. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.root("overworld");
	public static final ResourceKey<Level> OVERWORLD = f_46428_;
	private static final TagKey<Block> LEAVES = BlockTags.create(new ResourceLocation("minecraft:leaves"));
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.create();
	protected final Map<BlockPos, BlockState> placed;
	protected final Map<BlockPos, BlockEntity> blockEntities;
	protected final List<Entity> entities;
	private final ResourceKey<Level> dimension;

	protected Level(ResourceKey<Level> dimension, boolean clientSide, Map<BlockPos, BlockState> placed, Map<BlockPos, BlockEntity> blockEntities, List<Entity> entities) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.placed = placed;
		this.blockEntities = blockEntities;
		this.entities = entities;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public boolean m_5776_() {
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

	public RegistryAccess m_9598_() {
		return Main.server().registryAccess();
	}

	/** A damage of a type from the level's damage type registry, caused by the entity (or by nothing). */
	public DamageSource damageSource(ResourceKey<DamageType> type, Entity entity) {
		return new DamageSource(m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), entity, entity);
	}

	public BlockState m_8055_(BlockPos pos) {
		BlockState state = placed.get(pos);
		if (state != null)
			return state;
		int y = pos.m_123342_();
		return (y < 64 ? Blocks.STONE : y == 64 ? Blocks.GRASS_BLOCK : Blocks.f_50016_).m_49966_();
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Places the state; the old block is told it was removed, the new one that it was placed, and block entities come and go with their blocks. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		placed.put(pos, state);
		Main.print("block " + pos + " " + old + " -> " + state);
		Block oldBlock = old.m_60734_();
		if (oldBlock != state.m_60734_()) {
			BlockEntity oldEntity = blockEntities.remove(pos);
			if (oldEntity != null)
				oldEntity.m_7651_();
			if (state.m_60734_() instanceof EntityBlock entityBlock)
				blockEntities.put(pos, entityBlock.m_142194_(pos, state));
		}
		oldBlock.m_6810_(old, this, pos, state, false);
		if (oldBlock != state.m_60734_())
			state.m_60734_().m_6807_(state, this, pos, old, false);
		return true;
	}

	/**
	 * Drop is ignored here; Minecraft spawns the block's drops when it is true.
	 */
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		m_46796_(2001, pos, Block.m_49956_(state));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/**
	 * Does nothing here; on a Minecraft server this sends the change to watching clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/**
	 * No tick is ever scheduled here, unlike Minecraft, where the block ticks after the delay.
	 */
	public void m_186460_(BlockPos pos, Block block, int delay) {
	}

	/** The block-break effect (2001): its sound and particles where the block was; air shows and plays nothing. */
	public void m_46796_(int type, BlockPos pos, int data) {
		BlockState state = Block.m_49803_(data);
		// Only 2001 is handled; Minecraft handles many event types.
		if (type != 2001 || state.m_60795_())
			return;
		Main.print("break effect " + state + " at " + pos);
		m_5594_(null, pos, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1, 1);
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = 319; y >= -64; y--) {
			BlockState state = m_8055_(new BlockPos(x, y, z));
			boolean counts = switch (type) {
				case WORLD_SURFACE -> !state.m_60795_();
				case MOTION_BLOCKING -> state.blocksMotion() || state.m_60734_() instanceof LiquidBlock;
				case MOTION_BLOCKING_NO_LEAVES -> (state.blocksMotion() || state.m_60734_() instanceof LiquidBlock) && !state.m_204336_(LEAVES);
				case OCEAN_FLOOR -> state.blocksMotion();
			};
			if (counts)
				return y + 1;
		}
		return -64;
	}

	/** Whether a block that stops entities stands in the box. */
	public boolean collides(AABB box) {
		for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++)
			for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++)
				for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++)
					if (m_8055_(new BlockPos(x, y, z)).blocksMotion())
						return true;
		return false;
	}

	public Map<BlockPos, BlockState> placedBlocks() {
		return placed;
	}

	public Map<BlockPos, BlockEntity> blockEntities() {
		return blockEntities;
	}

	public List<Entity> entities() {
		return entities;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities())
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
	}

	public abstract List<? extends Player> m_6907_();

	/**
	 * A sound at a place, heard by the client's player when within 16 blocks, or 16 times the volume when that is farther: sent from the server to
	 * every player but the one excepted, or played on the client only for its own player.
	 */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Player listener = Minecraft.m_91087_().f_91074_;
		if (sound == null || listener == null || (f_46443_ ? except != listener : except != null && except.m_20148_().equals(listener.m_20148_())))
			return;
		hear(listener, x, y, z, sound, source, volume, pitch);
	}

	private static void hear(Player listener, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		double range = 16 * Math.max(1, volume);
		if (listener.m_20238_(new net.minecraft.world.phys.Vec3(x, y, z)) <= range * range)
			Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, x, y, z));
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(except, pos, sound, source, volume, pitch);
	}

	/** A sound that only the client plays. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		Player listener = Minecraft.m_91087_().f_91074_;
		if (f_46443_ && sound != null && listener != null)
			hear(listener, x, y, z, sound, source, volume, pitch);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%s level %s", f_46443_ ? "client" : "server", dimension.m_135782_());
	}
}
