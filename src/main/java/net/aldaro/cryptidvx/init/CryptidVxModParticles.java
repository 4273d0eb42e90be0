/*
 * On the client, connects the drip particle type to the sprite-set provider from
 * CryptidDripParticleParticle. The get() call needs that type already registered. The provider is
 * then given the sprite set loaded for the type.
 */
package net.aldaro.cryptidvx.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.client.particle.CryptidDripParticleParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CryptidVxModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(CryptidVxModParticleTypes.CRYPTID_DRIP_PARTICLE.get(), CryptidDripParticleParticle::provider);
	}
}
