// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;

/** The single-player server: its levels, its player, its tick, and the world's save in level.dat. */
public class MinecraftServer {
	private final Path worldDir;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Commands commands = new Commands();

	public MinecraftServer(Path worldDir) {
		this.worldDir = worldDir;
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return getLevel(key);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public List<ServerPlayer> players() {
		return players;
	}

	public Path worldDir() {
		return worldDir;
	}

	/** Loads level.dat when there is one, and puts the player at its saved place or the spawn point. */
	public ServerPlayer load(String playerName) {
		CompoundTag data = NbtIo.read(worldDir.resolve("level.dat"));
		ServerLevel overworld = m_129783_();
		ServerPlayer player = new ServerPlayer(overworld, playerName);
		player.m_6034_(0.5, 65, 0.5);
		if (data != null) {
			overworld.m_8615_(data.m_128454_("DayTime"));
			overworld.m_8895_().load(data.m_128469_("Data"));
			CompoundTag blocks = data.m_128469_("Blocks");
			for (String key : blocks.m_128431_())
				overworld.placedBlocks().put(BlockPos.m_122022_(Long.parseLong(key)), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blocks.m_128461_(key))).m_49966_());
			if (data.m_128441_("Player"))
				player.m_20258_(data.m_128469_("Player"));
		}
		players.add(player);
		overworld.m_7967_(player);
		return player;
	}

	public void save() {
		ServerLevel overworld = m_129783_();
		CompoundTag data = new CompoundTag();
		data.m_128356_("DayTime", overworld.m_46468_());
		data.m_128365_("Data", overworld.m_8895_().save());
		CompoundTag blocks = new CompoundTag();
		for (Map.Entry<BlockPos, BlockState> e : overworld.placedBlocks().entrySet())
			blocks.m_128359_(Long.toString(e.getKey().m_121878_()), e.getValue().toString());
		data.m_128365_("Blocks", blocks);
		data.m_128365_("Player", players.get(0).m_20240_(new CompoundTag()));
		NbtIo.write(data, worldDir.resolve("level.dat"));
	}

	/** The player died: a new player stands at the spawn point, cloned from the old one. */
	public ServerPlayer respawn(ServerPlayer old) {
		ServerLevel overworld = m_129783_();
		old.m_146870_();
		overworld.entities().remove(old);
		ServerPlayer player = new ServerPlayer(overworld, old.m_7755_().getString());
		player.m_6034_(0.5, 65, 0.5);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		players.set(players.indexOf(old), player);
		overworld.m_7967_(player);
		Minecraft.m_91087_().join(player);
		Main.print("player " + player.m_7755_().getString() + " died and respawned at " + player.m_20182_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void tick() {
		for (ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
			level.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
		}
	}
}
