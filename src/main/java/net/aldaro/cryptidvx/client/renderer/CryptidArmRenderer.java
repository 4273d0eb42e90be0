/*
 * Renders CryptidArmEntity through GeckoLib. A new CryptidArmModel, passed to the superclass,
 * supplies geometry, animation and texture.
 */
package net.aldaro.cryptidvx.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.aldaro.cryptidvx.entity.CryptidArmEntity;
import net.aldaro.cryptidvx.entity.model.CryptidArmModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CryptidArmRenderer extends GeoEntityRenderer<CryptidArmEntity> {
	public CryptidArmRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CryptidArmModel());
	}
}
