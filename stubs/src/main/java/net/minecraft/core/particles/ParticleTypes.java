// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123759_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123777_ = new SimpleParticleType(true);

	public static void bootstrap() {
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("poof"), f_123759_);
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("campfire_cosy_smoke"), f_123777_);
	}
}
