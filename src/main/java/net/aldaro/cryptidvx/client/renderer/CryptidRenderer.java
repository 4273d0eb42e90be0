/*
 * Renders CryptidEntity through GeckoLib. A new CryptidModel, handed to the superclass, supplies
 * the files and the per-entity texture path.
 */
package net.aldaro.cryptidvx.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.entity.model.CryptidModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CryptidRenderer extends GeoEntityRenderer<CryptidEntity> {
	public CryptidRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CryptidModel());
	}
}
