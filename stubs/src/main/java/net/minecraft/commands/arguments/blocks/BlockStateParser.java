// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads a block state as commands and saves write it: minecraft:oak_door[half=upper,open=true]. */
public class BlockStateParser {
	/**
	 * A property named twice keeps its last value here, while the game's block state parser
	 * rejects the duplicate.
	 */
	public static BlockState parse(String text) throws CommandSyntaxException {
		int bracket = text.indexOf('[');
		ResourceLocation id = new ResourceLocation(bracket < 0 ? text : text.substring(0, bracket));
		Block block = ForgeRegistries.BLOCKS.getValue(id);
		if (block == null)
			throw new CommandSyntaxException("Unknown block type '" + id + "'", null);
		BlockState state = block.m_49966_();
		if (bracket >= 0) {
			for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
				String[] kv = pair.split("=");
				Property<?> property = block.m_49965_().m_61081_(kv[0].trim());
				if (property == null)
					throw new CommandSyntaxException("Block " + id + " does not have property '" + kv[0] + "'", null);
				state = with(state, property, kv.length > 1 ? kv[1].trim() : "");
			}
		}
		return state;
	}

	private static BlockState with(BlockState state, Property<?> property, String text) throws CommandSyntaxException {
		Comparable<?> value = property.parse(text);
		if (value == null)
			throw new CommandSyntaxException("Block property '" + property.m_61708_() + "' can't take '" + text + "'", null);
		return state.m_61124_(property, value);
	}
}
