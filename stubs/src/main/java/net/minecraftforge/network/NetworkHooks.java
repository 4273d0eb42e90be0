// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
	/** The client's level shares the server level's entities here, so no spawn packet is needed. */
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		// Forge returns a real spawn packet here; this stub always gives null.
		return null;
	}
}
