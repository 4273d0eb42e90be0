// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.blaze3d.systems;

/** The colour that the next things drawn are tinted with; its alpha is how opaque they are, while blending is on. */
public class RenderSystem {
	private static final float[] SHADER_COLOR = { 1, 1, 1, 1 };
	private static boolean blend;

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	/** The alpha that the next things drawn show with: without blending they cover what is behind them whatever their alpha. */
	public static float drawnAlpha() {
		return blend ? SHADER_COLOR[3] : 1;
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		SHADER_COLOR[0] = red;
		SHADER_COLOR[1] = green;
		SHADER_COLOR[2] = blue;
		SHADER_COLOR[3] = alpha;
	}
}
