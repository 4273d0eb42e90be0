// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
	/**
	 * Brigadier's Command also defines SINGLE_SUCCESS, which is missing here.
	 */
	int run(CommandContext<S> context) throws CommandSyntaxException;
}
