/*
 * GeckoLib model for CryptidEntity. Animation and geometry come from fixed files. The texture path
 * is built from entity.getTexture(), so a value of "cryptid" would give
 * textures/entities/cryptid.png in the cryptid_vx namespace.
 */
package net.aldaro.cryptidvx.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.aldaro.cryptidvx.entity.CryptidEntity;

import software.bernie.geckolib.model.GeoModel;

public class CryptidModel extends GeoModel<CryptidEntity> {
	@Override
	public ResourceLocation getAnimationResource(CryptidEntity entity) {
		return new ResourceLocation("cryptid_vx", "animations/cryptid.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CryptidEntity entity) {
		return new ResourceLocation("cryptid_vx", "geo/cryptid.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CryptidEntity entity) {
		// Called for each entity being drawn, so each one can show a different texture.
		return new ResourceLocation("cryptid_vx", "textures/entities/" + entity.getTexture() + ".png");
	}
}
