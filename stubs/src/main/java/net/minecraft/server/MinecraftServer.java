// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** The single-player server: its levels, its player, its registries, its tick, and the world's save in level.dat. */
public class MinecraftServer {
	private final Path worldDir;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Commands commands = new Commands();

	public MinecraftServer(Path worldDir) {
		this.worldDir = worldDir;
		Registry<DamageType> damageTypes = new Registry<>(Registries.f_268580_);
		DamageTypes.bootstrap(damageTypes);
		ModLoader.dataFiles("damage_type").forEach((id, json) -> damageTypes.register(id, DamageTypes.fromJson(json)));
		registryAccess.add(Registries.f_268580_, damageTypes);
		// Only the overworld is created here; the game also has the nether and the end.
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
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

	/** Loads level.dat when there is one, and puts the player at its saved place or the spawn point. */
	public ServerPlayer load(String playerName) {
		// Blocks, block entities, entities, scheduled ticks and the player all go into level.dat
		// here, where the game keeps chunks in region files and players in their own files.
		CompoundTag data = NbtIo.read(worldDir.resolve("level.dat"));
		ServerLevel overworld = m_129783_();
		// The UUID is made from the name's bytes alone, unlike the game's offline UUID, which puts
		// an "OfflinePlayer:" prefix before the name.
		ServerPlayer player = new ServerPlayer(overworld, playerName, UUID.nameUUIDFromBytes(playerName.getBytes()));
		// A fixed spawn point here, where the game uses the level's shared spawn position.
		player.m_6034_(0.5, 65, 0.5);
		if (data != null) {
			overworld.m_8615_(data.m_128454_("DayTime"));
			overworld.m_8895_().load(data.m_128469_("Data"));
			overworld.loadScheduledTicks(data.m_128469_("BlockTicks"));
			CompoundTag blocks = data.m_128469_("Blocks");
			for (String key : blocks.m_128431_()) {
				try {
					overworld.placedBlocks().put(BlockPos.m_122022_(Long.parseLong(key)), BlockStateParser.parse(blocks.m_128461_(key)));
				} catch (CommandSyntaxException e) {
					Main.print("error: unreadable block " + blocks.m_128461_(key));
				}
			}
			CompoundTag blockEntities = data.m_128469_("BlockEntities");
			for (String key : blockEntities.m_128431_()) {
				BlockPos pos = BlockPos.m_122022_(Long.parseLong(key));
				if (overworld.m_8055_(pos).m_60734_() instanceof net.minecraft.world.level.block.EntityBlock block) {
					BlockEntity blockEntity = block.m_142194_(pos, overworld.m_8055_(pos));
					blockEntity.m_142466_(blockEntities.m_128469_(key));
					overworld.blockEntities().put(pos, blockEntity);
				}
			}
			CompoundTag entities = data.m_128469_("Entities");
			for (String key : entities.m_128431_()) {
				CompoundTag tag = entities.m_128469_(key);
				EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
				if (type == null)
					continue;
				Entity entity = type.m_20615_(overworld);
				entity.m_20258_(tag);
				overworld.entities().add(entity);
			}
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
		data.m_128365_("BlockTicks", overworld.saveScheduledTicks());
		CompoundTag blocks = new CompoundTag();
		for (Map.Entry<BlockPos, BlockState> e : overworld.placedBlocks().entrySet())
			blocks.m_128359_(Long.toString(e.getKey().m_121878_()), e.getValue().toString());
		data.m_128365_("Blocks", blocks);
		CompoundTag blockEntities = new CompoundTag();
		overworld.blockEntities().forEach((pos, blockEntity) -> blockEntities.m_128365_(Long.toString(pos.m_121878_()), blockEntity.m_187480_()));
		data.m_128365_("BlockEntities", blockEntities);
		CompoundTag entities = new CompoundTag();
		for (Entity entity : overworld.entities()) {
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
			if (entity instanceof ServerPlayer || id == null || entity.m_213877_())
				continue;
			CompoundTag tag = entity.m_20240_(new CompoundTag());
			tag.m_128359_("id", id.toString());
			entities.m_128365_(entity.m_20148_().toString(), tag);
		}
		data.m_128365_("Entities", entities);
		data.m_128365_("Player", players.get(0).m_20240_(new CompoundTag()));
		NbtIo.write(data, worldDir.resolve("level.dat"));
	}

	/** The player died: a new player stands at the spawn point, cloned from the old one. */
	public ServerPlayer respawn(ServerPlayer old) {
		ServerLevel overworld = m_129783_();
		old.m_142687_(Entity.RemovalReason.KILLED);
		overworld.entities().remove(old);
		ServerPlayer player = new ServerPlayer(overworld, old.m_7755_().getString(), old.m_20148_());
		player.f_8941_.m_143473_(old.f_8941_.m_9290_());
		player.m_6034_(0.5, 65, 0.5);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		players.set(players.indexOf(old), player);
		overworld.m_7967_(player);
		Minecraft.m_91087_().join(player);
		Main.print("player " + player.m_7755_().getString() + " respawned at " + player.m_20182_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void tick() {
		for (ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
			level.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
		}
		// Dead players respawn on the next tick here, while the game's server waits for the client
		// to ask to respawn.
		for (ServerPlayer player : List.copyOf(players))
			if (player.m_21224_())
				respawn(player);
	}
}
