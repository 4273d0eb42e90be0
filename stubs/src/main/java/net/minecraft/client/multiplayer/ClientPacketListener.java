// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

/** The client's connection: what it knows of the players on the server. */
public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) {
		for (ServerPlayer player : Main.server().players())
			if (player.m_20148_().equals(id))
				return new PlayerInfo(player);
		return null;
	}
}
