// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of a server level: the same blocks and entities, with the client's own player in place of the server's. */
public class ClientLevel extends Level {
	private final ServerLevel server;
	private LocalPlayer player;

	public ClientLevel(ServerLevel server) {
		super(server.m_46472_(), true, server.placedBlocks(), server.blockEntities(), server.entities());
		this.server = server;
	}

	public void setPlayer(LocalPlayer player) {
		this.player = player;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public long m_46468_() {
		return server.m_46468_();
	}

	public long m_46467_() {
		return server.m_46467_();
	}

	@Override
	public List<Entity> entities() {
		// Entities are the server's own objects, not client copies as in the game.
		return server.entities().stream().map(e -> e instanceof ServerPlayer && player != null ? (Entity) player : e).toList();
	}

	public List<LocalPlayer> m_6907_() {
		return player == null ? List.of() : List.of(player);
	}
}
