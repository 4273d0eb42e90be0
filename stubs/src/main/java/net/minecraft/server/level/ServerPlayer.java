// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.GameType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(ServerLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	public boolean m_5833_() {
		return f_8941_.m_9290_() == GameType.SPECTATOR;
	}
}
