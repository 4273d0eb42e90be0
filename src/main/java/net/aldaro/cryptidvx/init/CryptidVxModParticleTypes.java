/*
 * Declares one particle type, registered as cryptid_drip_particle in the cryptid_vx namespace. The
 * supplier delays its construction until the particle registry event fires, and as a
 * SimpleParticleType it carries no extra options.
 */
package net.aldaro.cryptidvx.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CryptidVxModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "cryptid_vx");
	public static final RegistryObject<SimpleParticleType> CRYPTID_DRIP_PARTICLE = REGISTRY.register("cryptid_drip_particle", () -> new SimpleParticleType(true));
}
