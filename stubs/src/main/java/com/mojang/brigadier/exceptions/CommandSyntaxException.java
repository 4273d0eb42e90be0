// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
	private final String input;
	private final int cursor;

	public CommandSyntaxException(String message, StringReader reader) {
		super(message);
		this.input = reader == null ? null : reader.getString();
		this.cursor = reader == null ? -1 : reader.getCursor();
	}

	@Override
	public String getMessage() {
		if (input == null)
			return super.getMessage();
		String before = input.substring(Math.max(0, cursor - 10), cursor);
		return super.getMessage() + " at position " + cursor + ": " + (cursor > 10 ? "..." : "") + before + "<--[HERE]";
	}
}
