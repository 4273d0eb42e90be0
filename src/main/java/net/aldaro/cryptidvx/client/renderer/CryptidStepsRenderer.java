/*
 * Renders CryptidStepsEntity as a humanoid model from the vanilla f_171162_ layer with no shadow.
 * It adds an armor layer built from two more humanoid models and always returns nothing.png as the
 * base texture.
 */
package net.aldaro.cryptidvx.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.aldaro.cryptidvx.entity.CryptidStepsEntity;

public class CryptidStepsRenderer extends HumanoidMobRenderer<CryptidStepsEntity, HumanoidModel<CryptidStepsEntity>> {
	public CryptidStepsRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// HumanoidArmorLayer gets its own models from the f_171164_ and f_171165_ layers plus
		// context.m_266367_(), separate from the body model.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(CryptidStepsEntity entity) {
		return new ResourceLocation("cryptid_vx:textures/entities/nothing.png");
	}
}
