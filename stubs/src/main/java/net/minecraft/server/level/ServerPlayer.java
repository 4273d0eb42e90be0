// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}
}
