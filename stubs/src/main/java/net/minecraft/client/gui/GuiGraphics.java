// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.gui;

import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import java.util.LinkedHashMap;
import java.util.Locale;

/** What one frame draws on the HUD, by place on the screen. */
public class GuiGraphics {
	private final Map<String, String> drawn = new LinkedHashMap<>();

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.put(x + "," + y, text);
		// Six per character; the game measures glyphs with the font.
		return x + text.length() * 6;
	}

	/** Draws a texture stretched over the rectangle, as opaque as the shader colour's alpha where blending is on. */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		Main.texture(texture);
		drawn.put(x + "," + y, String.format(Locale.ROOT, "image %s %dx%d alpha %.2f", texture, width, height, RenderSystem.drawnAlpha()));
	}

	public Map<String, String> drawn() {
		return drawn;
	}
}
