/*
 * Binds each of the five entity types to its renderer, on the client only. When the renderer
 * registration event fires on the mod bus, each type is paired with a constructor reference. The
 * game calls that constructor later with its renderer context.
 */
package net.aldaro.cryptidvx.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.client.renderer.CryptidArmRenderer;
import net.aldaro.cryptidvx.client.renderer.CryptidDestroyTexRenderer;
import net.aldaro.cryptidvx.client.renderer.CryptidRenderer;
import net.aldaro.cryptidvx.client.renderer.CryptidStepsRenderer;
import net.aldaro.cryptidvx.client.renderer.RegStepsRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CryptidVxModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() works because this event fires after the entity registry is filled. An entity type
		// left out of this list gets no renderer.
		event.registerEntityRenderer(CryptidVxModEntities.CRYPTID.get(), CryptidRenderer::new);
		event.registerEntityRenderer(CryptidVxModEntities.CRYPTID_STEPS.get(), CryptidStepsRenderer::new);
		event.registerEntityRenderer(CryptidVxModEntities.CRYPTID_ARM.get(), CryptidArmRenderer::new);
		event.registerEntityRenderer(CryptidVxModEntities.REG_STEPS.get(), RegStepsRenderer::new);
		event.registerEntityRenderer(CryptidVxModEntities.CRYPTID_DESTROY_TEX.get(), CryptidDestroyTexRenderer::new);
	}
}
