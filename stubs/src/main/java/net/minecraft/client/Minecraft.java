// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client;

import java.util.Map;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client: its level and player (copies of the server's), its sounds and particles. */
public class Minecraft {
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final Font f_91062_ = new Font();
	private final Window window = new Window();
	private Map<String, String> hud = Map.of();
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

	/** Draws the HUD: each text line that changed since the last frame is printed. */
	public void frame() {
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, graphics, 0));
		Map<String, String> now = graphics.drawn();
		now.forEach((place, text) -> {
			if (!text.equals(hud.get(place)))
				Main.print("hud " + place + ": " + text);
		});
		hud.keySet().stream().filter(place -> !now.containsKey(place)).forEach(place -> Main.print("hud " + place + " cleared"));
		hud = now;
	}
}
