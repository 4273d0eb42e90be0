/*
 * Before the GUI is drawn each frame on the client, stretches a vignette texture across the whole
 * window. Its opacity is the local player's RbOverlay value, which PlayerVariablesSyncMessage
 * copies from the server. When that value is 0 or below, nothing is drawn.
 */
package net.aldaro.cryptidvx.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class ChaseVignetteOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		Player entity = Minecraft.m_91087_().f_91074_;
		// With no local player, or no capability on it, a fresh PlayerVariables is used instead.
		// Its RbOverlay is 0, so the draw is skipped.
		double strength = entity == null ? 0 : (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).RbOverlay;
		if (strength > 0) {
			RenderSystem.enableBlend();
			// RbOverlay becomes the alpha: 0.5 draws the vignette at half opacity. Nothing here
			// limits the value to 1.
			RenderSystem.setShaderColor(1, 1, 1, (float) strength);
			event.getGuiGraphics().m_280163_(new ResourceLocation("cryptid_vx:textures/screens/chase_vignette.png"), 0, 0, 0, 0, w, h, w, h);
			// Colour and blending are reset after the draw, so the rest of the GUI is not tinted
			// or blended by this alpha.
			RenderSystem.setShaderColor(1, 1, 1, 1);
			RenderSystem.disableBlend();
		}
	}
}
