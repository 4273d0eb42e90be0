// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod and the console name, with their destroy speed, solidity, collision and sounds. */
public class Blocks {
	public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
	public static final Block STONE = new Block(Properties.m_284310_().m_60913_(1.5F, 6));
	public static final Block GRASS_BLOCK = new Block(Properties.m_284310_().m_60913_(0.6F, 0.6F).m_60918_(SoundType.GRASS));
	public static final Block DIRT = new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F).m_60918_(SoundType.GRAVEL));
	public static final Block BEDROCK = new Block(Properties.m_284310_().m_60913_(-1, 3600000));
	public static final Block OBSIDIAN = new Block(Properties.m_284310_().m_60913_(50, 1200));
	public static final Block OAK_PLANKS = new Block(Properties.m_284310_().m_60913_(2, 3).m_60918_(SoundType.WOOD));
	/**
	 * Oak log is a plain block here with no axis property, unlike Minecraft's pillar block.
	 */
	public static final Block OAK_LOG = new Block(Properties.m_284310_().m_60913_(2, 2).m_60918_(SoundType.WOOD));
	public static final Block OAK_FENCE = new Block(Properties.m_284310_().m_60913_(2, 3).m_60918_(SoundType.WOOD));
	/**
	 * Only leaves get a tag; Minecraft's leaves also carry distance, persistent and waterlogged
	 * properties, absent here.
	 */
	public static final Block OAK_LEAVES = new Block(Properties.m_284310_().m_60913_(0.2F, 0.2F).m_60955_().m_60918_(SoundType.GRASS)).tagged("minecraft:leaves");
	public static final Block GLASS = new Block(Properties.m_284310_().m_60913_(0.3F, 0.3F).m_60955_().m_60918_(SoundType.GLASS));
	public static final Block GLASS_PANE = new Block(Properties.m_284310_().m_60913_(0.3F, 0.3F).m_60955_().m_60918_(SoundType.GLASS));
	public static final Block OAK_DOOR = new DoorBlock(Properties.m_284310_().m_60913_(3, 3).m_60955_().m_60918_(SoundType.WOOD));
	public static final Block IRON_DOOR = new DoorBlock(Properties.m_284310_().m_60913_(5, 5).m_60955_().m_60918_(SoundType.METAL));
	/**
	 * Water has no level property here, unlike Minecraft's liquid block.
	 */
	public static final Block f_49990_ = new LiquidBlock(Properties.m_284310_().m_60910_().m_60913_(100, 100));

	public static void bootstrap() {
		register("air", f_50016_);
		register("stone", STONE);
		register("grass_block", GRASS_BLOCK);
		register("dirt", DIRT);
		register("bedrock", BEDROCK);
		register("obsidian", OBSIDIAN);
		register("oak_planks", OAK_PLANKS);
		register("oak_log", OAK_LOG);
		register("oak_fence", OAK_FENCE);
		register("oak_leaves", OAK_LEAVES);
		register("glass", GLASS);
		register("glass_pane", GLASS_PANE);
		register("oak_door", OAK_DOOR);
		register("iron_door", IRON_DOOR);
		register("water", f_49990_);
	}

	private static void register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
	}
}
