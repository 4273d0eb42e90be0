// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and the console name, with their destroy speed and solidity. */
public class Blocks {
	public static final Block f_50016_ = new Block(0, false);
	public static final Block f_50069_ = new Block(1.5F, true);
	public static final Block f_50440_ = new Block(0.6F, true);

	public static void bootstrap() {
		register("air", f_50016_);
		register("stone", f_50069_);
		register("grass_block", f_50440_);
	}

	private static void register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
	}
}
