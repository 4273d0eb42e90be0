/*
 * Registers the Modeldestroybtex layer on the client only, pairing its LAYER_LOCATION key with
 * createBodyLayer. Because createBodyLayer is passed as a method reference, the layer is built
 * only when the game bakes model layers.
 */
package net.aldaro.cryptidvx.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.client.model.Modeldestroybtex;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CryptidVxModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modeldestroybtex.LAYER_LOCATION, Modeldestroybtex::createBodyLayer);
	}
}
