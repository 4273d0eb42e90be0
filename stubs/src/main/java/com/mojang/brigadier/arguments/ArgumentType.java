// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(StringReader reader) throws CommandSyntaxException;
}
