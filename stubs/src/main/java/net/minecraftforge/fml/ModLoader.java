// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Forge's loading, for the one mod on the class path: find it by its mods.toml, hook up its classes, construct it, fill the registries, load its configs, fire its setup events. */
public class ModLoader {
	private static EventBus modBus = new EventBus();
	private static String modId;
	private static final List<ModConfig> configs = new ArrayList<>();
	private static final List<String> resources = new ArrayList<>();

	public static EventBus modBus() {
		return modBus;
	}

	public static String modId() {
		return modId;
	}

	public static List<ModConfig> configs() {
		return configs;
	}

	public static void load(Path gameDir) {
		MinecraftForge.EVENT_BUS.clear();
		ForgeRegistries.clearAll();
		Blocks.bootstrap();
		SoundEvents.bootstrap();
		ParticleTypes.bootstrap();
		modBus = new EventBus();
		configs.clear();
		URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("no META-INF/mods.toml on the class path");
		Config mods;
		try (var in = toml.openStream()) {
			mods = new TomlParser().parse(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Only the first [[mods]] entry is read and any others are ignored, whereas Forge loads
		// every mod the file lists.
		Config mod = mods.<List<Config>>get("mods").get(0);
		modId = mod.get("modId");
		Main.print("loading mod " + modId + " " + mod.get("version") + " (" + mod.get("displayName") + ")");
		Class<?> modClass = null;
		for (Class<?> type : scan(toml)) {
			Mod annotation = type.getAnnotation(Mod.class);
			if (annotation != null && annotation.value().equals(modId))
				modClass = type;
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// The dist is always taken as CLIENT and the subscriber's modid is never checked;
			// Forge matches both against the running side and the mod.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		if (modClass == null)
			throw new IllegalStateException("no @Mod(\"" + modId + "\") class");
		try {
			modClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("constructing " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
		}
		for (ForgeRegistry<?> registry : ForgeRegistries.all())
			modBus.post(new RegisterEvent(registry));
		// Every config, SERVER ones too, is read from config/ at startup; Forge loads SERVER
		// configs per world from its serverconfig folder when a server starts.
		for (ModConfig config : configs) {
			Path file = gameDir.resolve("config").resolve(config.fileName());
			boolean existed = Files.exists(file);
			int corrected = config.spec().load(file);
			Main.print("config " + (existed ? "loaded" : "written") + " config/" + config.fileName() + " (" + config.spec().getValues().size() + " settings"
					+ (existed && corrected > 0 ? ", " + corrected + " put back to default" : "") + ")");
		}
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runWork();
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_));
		Minecraft.m_91087_().createRenderers(modBus);
	}

	/** The mod's data files of one kind, data/<namespace>/<kind>/<path>.json, by id. */
	public static Map<ResourceLocation, JsonObject> dataFiles(String kind) {
		Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
		// Only files scanned from the mod's own class-path entry are read, so no other data pack
		// can add to or override them, unlike Minecraft's data loading.
		for (String path : resources) {
			String[] parts = path.split("/", 4);
			if (parts.length == 4 && parts[0].equals("data") && parts[2].equals(kind) && path.endsWith(".json")) {
				try (var in = ModLoader.class.getClassLoader().getResourceAsStream(path)) {
					found.put(new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5)), JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return found;
	}

	/** The classes in the class-path entry that holds the mods.toml; its other files are kept as resources. */
	private static List<Class<?>> scan(URL toml) {
		String url = toml.toString();
		List<Class<?>> classes = new ArrayList<>();
		try {
			Path root;
			FileSystem jar = null;
			if (url.startsWith("jar:")) {
				jar = FileSystems.newFileSystem(Path.of(new URL(url.substring(4, url.indexOf("!/"))).toURI()), Map.of());
				root = jar.getPath("/");
			} else {
				root = Path.of(toml.toURI()).getParent().getParent();
			}
			try (Stream<Path> files = Files.walk(root)) {
				resources.clear();
				for (Path file : files.filter(Files::isRegularFile).toList()) {
					String path = root.relativize(file).toString().replace('\\', '/');
					if (!path.endsWith(".class")) {
						resources.add(path);
						continue;
					}
					String name = path.replace('/', '.');
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
				}
			}
			if (jar != null)
				jar.close();
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("scanning the mod", e);
		}
		return classes;
	}
}
