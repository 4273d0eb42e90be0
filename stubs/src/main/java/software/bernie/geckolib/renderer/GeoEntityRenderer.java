// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package software.bernie.geckolib.renderer;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/** Draws a GeckoLib entity: its model and texture, and runs its animation controllers with the lengths from its animation file. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	private static final Map<ResourceLocation, JsonObject> FILES = new HashMap<>();
	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return model.getTextureResource(animatable);
	}

	private static JsonObject file(ResourceLocation location) {
		return FILES.computeIfAbsent(location, l -> {
			JsonObject json = Main.json(l);
			return json == null ? new JsonObject() : json;
		});
	}

	/** An animation's length in ticks, from its animation file; a missing animation is told once and lasts no time. */
	private static double length(ResourceLocation file, String animation) {
		JsonObject animations = file(file).getAsJsonObject("animations");
		JsonElement found = animations == null ? null : animations.get(animation);
		if (found == null) {
			if (FILES.put(new ResourceLocation(file.m_135827_(), file.m_135815_() + "#" + animation), new JsonObject()) == null)
				Main.print("error: no animation " + animation + " in " + file);
			return 0;
		}
		JsonObject json = found.getAsJsonObject();
		return json.has("animation_length") ? json.get("animation_length").getAsDouble() * 20 : 0;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The model file is only read and cached here; unlike GeckoLib, this stub never builds or
		// draws the model's bones.
		file(model.getModelResource(entity));
		ResourceLocation animations = model.getAnimationResource(entity);
		// Only a buffer for the texture's render type is requested; no vertices are ever written
		// to it.
		buffer.m_6299_(RenderType.m_110458_(m_5478_(entity)));
		float limbSwingAmount = entity instanceof LivingEntity living ? living.walkSpeed() : 0;
		double tick = entity.m_9236_().m_46467_() + partialTick;
		for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).getAnimationControllers()) {
			// Limb swing is always 0 in this stub, while GeckoLib passes the entity's walk
			// animation position.
			AnimationState<T> state = new AnimationState<>(entity, 0, limbSwingAmount, partialTick, !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F));
			((AnimationController<T>) controller).process(state, tick, name -> length(animations, name));
		}
	}
}
