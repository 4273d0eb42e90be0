/*
 * Draws the entity with the Modeldestroybtex model, a nothing.png base texture and no shadow, then
 * adds four render layers. Each layer redraws the same model with one of the destroytex1 to
 * destroytex4 textures, but only on frames where its matching display condition procedure returns
 * true for the entity. The layers run in the order they are added, so when several conditions hold
 * at once their textures are drawn one over another, with later layers drawn after earlier ones.
 */
package net.aldaro.cryptidvx.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.aldaro.cryptidvx.client.model.Modeldestroybtex;
import net.aldaro.cryptidvx.entity.CryptidDestroyTexEntity;
import net.aldaro.cryptidvx.procedures.CryptidDestroyTexDisplayCondition1Procedure;
import net.aldaro.cryptidvx.procedures.CryptidDestroyTexDisplayCondition2Procedure;
import net.aldaro.cryptidvx.procedures.CryptidDestroyTexDisplayCondition3Procedure;
import net.aldaro.cryptidvx.procedures.CryptidDestroyTexDisplayCondition4Procedure;

public class CryptidDestroyTexRenderer extends MobRenderer<CryptidDestroyTexEntity, Modeldestroybtex<CryptidDestroyTexEntity>> {
	public CryptidDestroyTexRenderer(EntityRendererProvider.Context context) {
		// The final 0f argument is the shadow radius passed to MobRenderer, so this mob casts no
		// shadow.
		super(context, new Modeldestroybtex<CryptidDestroyTexEntity>(context.m_174023_(Modeldestroybtex.LAYER_LOCATION)), 0f);
		this.m_115326_(new RenderLayer<CryptidDestroyTexEntity, Modeldestroybtex<CryptidDestroyTexEntity>>(this) {
			// Built once per layer object rather than on every frame.
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("cryptid_vx:textures/entities/destroytex1.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, CryptidDestroyTexEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// When the first condition is false this layer draws nothing for the frame; the
				// other layers are checked independently.
				if (CryptidDestroyTexDisplayCondition1Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// Same draw call as in the other three layers: pose, light, the overlay value
					// from m_115338_ with 0.0F, and four 1.0f factors, so the layers differ only
					// in texture and condition.
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
		});
		this.m_115326_(new RenderLayer<CryptidDestroyTexEntity, Modeldestroybtex<CryptidDestroyTexEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("cryptid_vx:textures/entities/destroytex2.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, CryptidDestroyTexEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The second condition gates destroytex2 independently of the first, so both can
				// draw in one frame.
				if (CryptidDestroyTexDisplayCondition2Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
		});
		this.m_115326_(new RenderLayer<CryptidDestroyTexEntity, Modeldestroybtex<CryptidDestroyTexEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("cryptid_vx:textures/entities/destroytex3.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, CryptidDestroyTexEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (CryptidDestroyTexDisplayCondition3Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
		});
		this.m_115326_(new RenderLayer<CryptidDestroyTexEntity, Modeldestroybtex<CryptidDestroyTexEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("cryptid_vx:textures/entities/destroytex4.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, CryptidDestroyTexEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Fourth and last layer added, so its texture is drawn after any of the other
				// three that are shown.
				if (CryptidDestroyTexDisplayCondition4Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(CryptidDestroyTexEntity entity) {
		// The base model pass always uses nothing.png; the destroytex textures appear only through
		// the conditional layers added in the constructor.
		return new ResourceLocation("cryptid_vx:textures/entities/nothing.png");
	}
}
