/*
 * Sets up RegStepsEntity the same way CryptidStepsRenderer sets up its entity: a vanilla humanoid
 * model with zero shadow radius, an armor layer, and nothing.png as the base texture for every
 * entity.
 */
package net.aldaro.cryptidvx.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.aldaro.cryptidvx.entity.RegStepsEntity;

public class RegStepsRenderer extends HumanoidMobRenderer<RegStepsEntity, HumanoidModel<RegStepsEntity>> {

	public RegStepsRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(RegStepsEntity entity) {
		// Same texture for every entity and every frame; no entity state is read here.
		return new ResourceLocation("cryptid_vx:textures/entities/nothing.png");
	}
}
