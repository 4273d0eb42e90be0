// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements WorldGenLevel {
	private record ScheduledTick(BlockPos pos, Block block, long due) {
	}

	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final List<ScheduledTick> scheduled = new ArrayList<>();
	long dayTime;
	long gameTime;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false, new HashMap<>(), new HashMap<>(), new ArrayList<>());
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public ServerLevel m_6018_() {
		return this;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public long m_46468_() {
		return dayTime;
	}

	public long m_46467_() {
		return gameTime;
	}

	public void m_8615_(long time) {
		dayTime = time;
	}

	public List<ServerPlayer> m_6907_() {
		return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		if (!(entity instanceof ServerPlayer))
			Main.print(String.format(Locale.ROOT, "entity added %s at %s", Main.describe(entity), entity.m_20182_()));
		// Always true here; the game's addFreshEntity returns false when an entity with the same
		// UUID is already in the level.
		return true;
	}

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		scheduled.add(new ScheduledTick(pos, block, gameTime + delay));
	}

	/** The block ticks still due, saved with the world: position, block and ticks left. */
	public CompoundTag saveScheduledTicks() {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < scheduled.size(); i++) {
			CompoundTag tick = new CompoundTag();
			tick.m_128356_("Pos", scheduled.get(i).pos().m_121878_());
			tick.m_128359_("Block", String.valueOf(ForgeRegistries.BLOCKS.getKey(scheduled.get(i).block())));
			tick.m_128356_("Delay", scheduled.get(i).due() - gameTime);
			tag.m_128365_(Integer.toString(i), tick);
		}
		return tag;
	}

	public void loadScheduledTicks(CompoundTag tag) {
		for (String key : tag.m_128431_()) {
			CompoundTag tick = tag.m_128469_(key);
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tick.m_128461_("Block")));
			if (block != null)
				scheduled.add(new ScheduledTick(BlockPos.m_122022_(tick.m_128454_("Pos")), block, gameTime + tick.m_128454_("Delay")));
		}
	}

	/** Sends particles to the client: count of them spread around the place, or one moving at the speed when count is 0. */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		Main.print(String.format(Locale.ROOT, "particles %s x%d at (%.1f, %.1f, %.1f)", ForgeRegistries.PARTICLE_TYPES.getKey(type.m_6012_()), count, x, y, z));
		for (int i = 0; i < Math.max(1, count); i++)
			Minecraft.m_91087_().f_91061_.m_107370_(type, x + f_46441_.m_188500_() * dx * 2 - dx, y + f_46441_.m_188500_() * dy * 2 - dy, z + f_46441_.m_188500_() * dz * 2 - dz,
					count == 0 ? dx * speed : 0, count == 0 ? dy * speed : 0, count == 0 ? dz * speed : 0);
		// Returns the particle count here; the game returns how many players the particles were
		// sent to.
		return count;
	}

	/** Advances time, runs the due block ticks, and ticks every entity; removed entities leave the level. */
	public void tick() {
		gameTime++;
		// Day time always advances here; the game stops it when the doDaylightCycle rule is off.
		dayTime++;
		for (ScheduledTick tick : List.copyOf(scheduled)) {
			if (tick.due() > gameTime)
				continue;
			scheduled.remove(tick);
			if (m_8055_(tick.pos()).m_60734_() == tick.block())
				tick.block().m_213897_(m_8055_(tick.pos()), this, tick.pos(), f_46441_);
		}
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.m_213877_())
				entity.m_8119_();
			if (entity.m_213877_()) {
				entities.remove(entity);
				if (!(entity instanceof ServerPlayer))
					Main.print("entity removed " + Main.describe(entity));
			}
		}
	}
}
