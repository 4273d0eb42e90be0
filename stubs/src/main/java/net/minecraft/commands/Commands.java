// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** The command tree: the vanilla commands a player needs here, and those that mods register. */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		dispatcher.register(m_82127_("stop").requires(s -> s.m_6761_(4)).executes(c -> {
			Main.stop();
			return 1;
		}));
		dispatcher.register(m_82127_("time").requires(s -> s.m_6761_(2)).then(m_82127_("set").then(m_82129_("time", StringArgumentType.greedyString()).executes(c -> {
			String value = StringArgumentType.getString(c, "time");
			long time = switch (value) {
				case "day" -> 1000;
				case "noon" -> 6000;
				case "night" -> 13000;
				case "midnight" -> 18000;
				default -> parseLong(value);
			};
			for (ServerLevel level : c.getSource().m_81377_().m_129785_())
				level.m_8615_(time);
			c.getSource().m_288197_(() -> Component.m_237113_("Set the time to " + time), true);
			return 1;
		}))));
		dispatcher.register(m_82127_("kill").requires(s -> s.m_6761_(2)).executes(c -> kill(c.getSource(), List.of(c.getSource().m_81373_())))
				.then(m_82129_("targets", StringArgumentType.greedyString()).executes(c -> kill(c.getSource(), select(c.getSource(), StringArgumentType.getString(c, "targets"))))));
	}

	private static long parseLong(String value) throws CommandSyntaxException {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid integer '" + value + "'", null);
		}
	}

	private static int kill(CommandSourceStack source, List<Entity> targets) {
		for (Entity target : targets) {
			if (target instanceof ServerPlayer player)
				source.m_81377_().respawn(player);
			else
				target.m_146870_();
			source.m_288197_(() -> Component.m_237113_("Killed " + target.m_5446_().getString()), true);
		}
		return targets.size();
	}

	/** The entities a selector names: @s, @p, @e, @e[type=id], or a player's name. */
	public static List<Entity> select(CommandSourceStack source, String selector) throws CommandSyntaxException {
		List<Entity> all = new ArrayList<>(source.m_81372_().entities());
		List<Entity> found = new ArrayList<>();
		if (selector.equals("@s")) {
			if (source.m_81373_() != null)
				found.add(source.m_81373_());
		} else if (selector.equals("@p")) {
			source.m_81372_().m_6907_().stream().findFirst().ifPresent(found::add);
		} else if (selector.startsWith("@e")) {
			String type = selector.startsWith("@e[type=") ? selector.substring(8, selector.length() - 1) : null;
			for (Entity e : all)
				if (type == null || type.equals(Main.typeId(e)) || ("minecraft:" + type).equals(Main.typeId(e)))
					found.add(e);
		} else {
			for (Entity e : all)
				if (e instanceof ServerPlayer && e.m_7755_().getString().equals(selector))
					found.add(e);
		}
		if (found.isEmpty())
			throw new CommandSyntaxException("No entity was found", null);
		return found;
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	/** Runs a command line (with or without its leading slash); a syntax error is told to the source. */
	public void m_230957_(CommandSourceStack source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
		}
	}
}
