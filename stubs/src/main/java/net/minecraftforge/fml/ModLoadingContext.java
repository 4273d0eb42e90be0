// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		ModLoader.configs().add(new ModConfig(type, spec, fileName));
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		registerConfig(type, spec, ModLoader.modId() + "-" + type.name().toLowerCase() + ".toml");
	}
}
