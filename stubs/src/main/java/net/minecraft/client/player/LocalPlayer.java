// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** The client's own player: it follows the server player's place and rotation, and knows its game mode from the player list. */
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	private GameType gameMode() {
		return Minecraft.m_91087_().m_91403_().m_104949_(m_20148_()).m_105325_();
	}

	public boolean m_7500_() {
		return gameMode() == GameType.CREATIVE;
	}

	public boolean m_5833_() {
		return gameMode() == GameType.SPECTATOR;
	}
}
