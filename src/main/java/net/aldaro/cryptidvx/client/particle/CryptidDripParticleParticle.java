/*
 * A client-only textured particle and the provider that builds it. The provider holds a SpriteSet
 * and creates a new particle for each spawn request, passing the position and speed through. The
 * particle sets its size, its f_107225_ and f_107226_ values and block collision, damps its speed,
 * and picks a sprite from the set.
 */
package net.aldaro.cryptidvx.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CryptidDripParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Factory handed a SpriteSet, returning a provider that reuses that same set for every
	 * particle it creates.
	 */
	public static CryptidDripParticleParticleProvider provider(SpriteSet spriteSet) {
		return new CryptidDripParticleParticleProvider(spriteSet);
	}

	public static class CryptidDripParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public CryptidDripParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new CryptidDripParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected CryptidDripParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 600;
		this.f_107226_ = 0.4f;
		// Collides with blocks
		this.f_107219_ = true;

		// Incoming speeds are scaled to a tenth, so a spawn speed of 0.5 on an axis starts the
		// particle at 0.05.
		this.f_107215_ = vx * 0.1;
		this.f_107216_ = vy * 0.1;
		this.f_107217_ = vz * 0.1;
		this.m_108335_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	// No fading; alpha is left unchanged until the particle is removed
	@Override
	public void m_5989_() {
		super.m_5989_();
	}
}
