// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.particle;

public class ParticleRenderType {
	public static final ParticleRenderType f_107429_ = new ParticleRenderType();
	public static final ParticleRenderType f_107430_ = new ParticleRenderType();
	public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
