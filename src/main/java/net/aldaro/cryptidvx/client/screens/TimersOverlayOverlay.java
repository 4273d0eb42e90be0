/*
 * Draws a text overlay on the client before each in-game GUI render. It finds the local player
 * and, when DevoverlaydisProcedure allows it for the current world, draws eight lines of text.
 * Each line's string comes from a display procedure. Every procedure gets the world, except one
 * line that gets the player entity. No state is kept between frames.
 */
package net.aldaro.cryptidvx.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.procedures.CankillplayertimerdisProcedure;
import net.aldaro.cryptidvx.procedures.DevoverlaydisProcedure;
import net.aldaro.cryptidvx.procedures.DisplaydaypassProcedure;
import net.aldaro.cryptidvx.procedures.EventstimedisProcedure;
import net.aldaro.cryptidvx.procedures.IsdaydisProcedure;
import net.aldaro.cryptidvx.procedures.KillcooldisProcedure;
import net.aldaro.cryptidvx.procedures.LookatevrandtimedisProcedure;
import net.aldaro.cryptidvx.procedures.SpawnChanceDisProcedure;
import net.aldaro.cryptidvx.procedures.SpawntimerdisProcedure;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class TimersOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		// With no local player, world stays null and x, y and z stay 0. Every procedure below is
		// then called with a null argument.
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity != null) {
			world = entity.m_9236_();
			x = entity.m_20185_();
			y = entity.m_20186_();
			z = entity.m_20189_();
		}
		// The gate is checked on every frame, so whatever it reads shows or hides all eight lines
		// together.
		if (DevoverlaydisProcedure.execute(world)) {
			// The calls are not in screen order. All lines sit at column 6, and the rows run from
			// 8 (LookatevrandtimedisProcedure) to 134 (CankillplayertimerdisProcedure) in steps of
			// 18. A new line would fit at the next unused step, for example 152.
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, DisplaydaypassProcedure.execute(world), 6, 44, -13382401, false);
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, IsdaydisProcedure.execute(world), 6, 62, -3355648, false);
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, SpawntimerdisProcedure.execute(world), 6, 80, -6750157, false);
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, SpawnChanceDisProcedure.execute(world), 6, 98, -3381760, false);
			// This is the only line whose procedure receives the player rather than the world.
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, EventstimedisProcedure.execute(entity), 6, 116, -6750055, false);
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, KillcooldisProcedure.execute(world), 6, 26, -6710887, false);
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, CankillplayertimerdisProcedure.execute(world), 6, 134, -16750951, false);
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, LookatevrandtimedisProcedure.execute(world), 6, 8, -16737946, false);
		}
	}
}
