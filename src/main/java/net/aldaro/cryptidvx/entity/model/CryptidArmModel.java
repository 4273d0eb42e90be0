/*
 * Tells GeckoLib where to find the arm entity's geometry, animation and texture. The geometry and
 * animation are fixed files, while the texture is looked up from the entity on each call.
 */
package net.aldaro.cryptidvx.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.aldaro.cryptidvx.entity.CryptidArmEntity;

import software.bernie.geckolib.model.GeoModel;

public class CryptidArmModel extends GeoModel<CryptidArmEntity> {
	@Override
	public ResourceLocation getAnimationResource(CryptidArmEntity entity) {
		return new ResourceLocation("cryptid_vx", "animations/cryptidarm.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CryptidArmEntity entity) {
		return new ResourceLocation("cryptid_vx", "geo/cryptidarm.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CryptidArmEntity entity) {
		// Builds textures/entities/<name>.png from entity.getTexture(), so that name must match a
		// file in that folder.
		return new ResourceLocation("cryptid_vx", "textures/entities/" + entity.getTexture() + ".png");
	}
}
