// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Walks the command tree along the input: literals by their word, arguments by their type; runs the last node's command. */
public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	/**
	 * Returns the builder, whereas Brigadier returns the built node.
	 */
	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
		return command;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S, ?>> children = roots;
		ArgumentBuilder<S, ?> node = null;
		while (reader.canRead()) {
			if (node != null) {
				if (reader.peek() != ' ')
					throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
				reader.skip();
			}
			ArgumentBuilder<S, ?> matched = null;
			CommandSyntaxException failure = null;
			int start = reader.getCursor();
			// Takes the first child, in registration order, whose requirement passes and that
			// reads; Brigadier instead tries every fitting branch and keeps the best parse.
			for (ArgumentBuilder<S, ?> child : children) {
				if (!child.getRequirement().test(source))
					continue;
				reader.setCursor(start);
				if (child instanceof LiteralArgumentBuilder<?> literal) {
					if (reader.readUnquotedString().equals(literal.getLiteral())) {
						matched = child;
						break;
					}
				} else if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
					try {
						Object value = argument.getType().parse(reader);
						if (reader.canRead() && reader.peek() != ' ')
							throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
						arguments.put(argument.getName(), value);
						matched = child;
						break;
					} catch (CommandSyntaxException e) {
						failure = e;
					}
				}
			}
			if (matched == null) {
				if (failure != null)
					throw failure;
				reader.setCursor(start);
				throw new CommandSyntaxException(node == null ? "Unknown command" : "Incorrect argument for command", reader);
			}
			node = matched;
			children = node.getChildren();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command", reader);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}
}
