// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

/** The client: its level and player (copies of the server's), its sounds and particles. */
public class Minecraft {
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final SoundManager soundManager = new SoundManager();
	private ServerPlayer serverPlayer;

	public static Minecraft m_91087_() {
		return instance;
	}

	public static Minecraft create() {
		instance = new Minecraft();
		return instance;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public void join(ServerPlayer player) {
		serverPlayer = player;
		f_91073_ = new ClientLevel((net.minecraft.server.level.ServerLevel) player.m_9236_());
		f_91074_ = new LocalPlayer(f_91073_, player.m_7755_().getString());
		f_91073_.setPlayer(f_91074_);
		f_91061_.m_107342_(f_91073_);
		follow();
	}

	private void follow() {
		f_91074_.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		f_91074_.m_146922_(serverPlayer.m_146908_());
		f_91074_.m_146926_(serverPlayer.m_146909_());
	}

	public void tick() {
		follow();
		f_91074_.m_8119_();
		f_91061_.m_107388_();
		soundManager.tick();
	}
}
