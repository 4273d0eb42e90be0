// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

/** The client: its level and player (copies of the server's), its sounds, particles, entity renderers and HUD. */
public class Minecraft {
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final Font f_91062_ = new Font();
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();
	private final ClientPacketListener connection = new ClientPacketListener();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final Map<Integer, Set<ResourceLocation>> drawnTextures = new HashMap<>();
	private Set<ResourceLocation> textures;
	private Map<String, String> hud = Map.of();
	private ServerPlayer serverPlayer;

	public static Minecraft m_91087_() {
		return instance;
	}

	public static Minecraft create() {
		instance = new Minecraft();
		return instance;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	/** The model layers and entity renderers that the mod registers, made as the game makes them after loading resources. */
	public void createRenderers(IEventBus modBus) {
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
		// The vanilla player layers get empty 64 by 64 meshes here, not the real player model
		// geometry.
		for (ModelLayerLocation vanilla : new ModelLayerLocation[] { ModelLayers.f_171162_, ModelLayers.f_171164_, ModelLayers.f_171165_ })
			layers.put(vanilla, () -> LayerDefinition.m_171565_(new MeshDefinition(), 64, 64));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
		providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
	}

	public void join(ServerPlayer player) {
		serverPlayer = player;
		f_91073_ = new ClientLevel((ServerLevel) player.m_9236_());
		f_91074_ = new LocalPlayer(f_91073_, player.m_7755_().getString(), player.m_20148_());
		f_91073_.setPlayer(f_91074_);
		f_91061_.m_107342_(f_91073_);
		follow();
	}

	private void follow() {
		// Each tick the local player takes the server player's position and rotation, unlike the
		// real client, where the local player moves on its own and the server follows what it
		// sends.
		f_91074_.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		f_91074_.m_146922_(serverPlayer.m_146908_());
		f_91074_.m_146926_(serverPlayer.m_146909_());
	}

	public void tick() {
		follow();
		f_91074_.m_8119_();
		f_91061_.m_107388_();
		soundManager.tick();
	}

	/** A texture that the entity being drawn asks for. */
	public void textureAskedFor(ResourceLocation texture) {
		if (textures != null)
			textures.add(texture);
	}

	public boolean drawingEntity() {
		return textures != null;
	}

	/** Draws the entities, then the HUD: each texture an entity starts to ask for, and each HUD text line that changed, is printed. */
	@SuppressWarnings("unchecked")
	public void frame() {
		// This buffer source returns null where the game's returns a vertex consumer; only the
		// render type's texture is recorded.
		MultiBufferSource buffers = type -> {
			Main.texture(type.texture());
			return null;
		};
		Set<Integer> seen = new HashSet<>();
		for (Entity entity : f_91073_.entities()) {
			EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.m_6095_());
			if (renderer == null || entity == f_91074_)
				continue;
			textures = new HashSet<>();
			// Full brightness is passed instead of the light level at the entity.
			renderer.m_7392_(entity, entity.m_146908_(), 0, new PoseStack(), buffers, 15728880);
			Set<ResourceLocation> before = drawnTextures.getOrDefault(entity.m_19879_(), Set.of());
			for (ResourceLocation texture : textures)
				if (!before.contains(texture))
					Main.print("texture " + texture + " for " + entity);
			drawnTextures.put(entity.m_19879_(), textures);
			seen.add(entity.m_19879_());
			textures = null;
		}
		drawnTextures.keySet().retainAll(seen);
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, graphics, 0));
		Map<String, String> now = graphics.drawn();
		now.forEach((place, text) -> {
			if (!text.equals(hud.get(place)))
				Main.print("hud " + place + ": " + text);
		});
		hud.keySet().stream().filter(place -> !now.containsKey(place)).forEach(place -> Main.print("hud " + place + " cleared"));
		hud = now;
	}
}
