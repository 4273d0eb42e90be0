// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.blaze3d.systems;

/** The alpha of the colour that the next things drawn are tinted with: how opaque they are, while blending is on. */
public class RenderSystem {
	private static float shaderAlpha = 1;
	private static boolean blend;

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	/** The alpha that the next things drawn show with: without blending they cover what is behind them whatever their alpha. */
	public static float drawnAlpha() {
		return blend ? shaderAlpha : 1;
	}

	/**
	 * Only alpha is kept; Minecraft keeps all four components.
	 */
	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderAlpha = alpha;
	}
}
