// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.gui;

import java.util.Map;
import java.util.LinkedHashMap;

/** What one frame draws on the HUD, by place on the screen. */
public class GuiGraphics {
	private final Map<String, String> drawn = new LinkedHashMap<>();

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.put(x + "," + y, text);
		return x + text.length() * 6;
	}

	public Map<String, String> drawn() {
		return drawn;
	}
}
