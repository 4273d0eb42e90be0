// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.main.Main;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** The command tree: the vanilla commands a player needs here, and those that mods register. Each vanilla command reads the rest of its line itself. */
public class Commands {
	private interface Vanilla {
		int run(CommandSourceStack source, String[] args) throws CommandSyntaxException;
	}

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		vanilla("stop", 4, (s, a) -> {
			Main.stop();
			return 1;
		});
		vanilla("time", 2, Commands::time);
		vanilla("kill", 2, (s, a) -> {
			List<Entity> targets = a.length == 0 ? List.of(s.m_81373_()) : select(s, a[0]);
			for (Entity target : targets) {
				target.m_6074_();
				s.m_288197_(() -> Component.m_237113_("Killed " + target.m_5446_().getString()), true);
			}
			return targets.size();
		});
		vanilla("summon", 2, Commands::summon);
		vanilla("setblock", 2, (s, a) -> {
			BlockPos pos = pos(s, a, 0);
			s.m_81372_().m_7731_(pos, state(a, 3), 3);
			s.m_288197_(() -> Component.m_237113_("Changed the block at " + pos), true);
			return 1;
		});
		vanilla("fill", 2, Commands::fill);
		vanilla("tp", 2, Commands::teleport);
		// Always returns 1 and reports every player, even one already in that mode, while
		// Minecraft counts and reports only players whose mode changed.
		vanilla("gamemode", 2, (s, a) -> {
			GameType mode = GameType.valueOf(arg(a, 0).toUpperCase(Locale.ROOT));
			for (Entity target : a.length > 1 ? select(s, a[1]) : List.of(s.m_81373_()))
				if (target instanceof ServerPlayer player) {
					player.f_8941_.m_143473_(mode);
					s.m_288197_(() -> Component.m_237113_("Set " + player.m_5446_().getString() + "'s game mode to " + mode.m_46405_()), true);
				}
			return 1;
		});
		vanilla("damage", 2, Commands::damage);
		vanilla("playsound", 2, Commands::playsound);
	}

	private void vanilla(String name, int permission, Vanilla command) {
		// Unlike Minecraft's typed argument nodes, each vanilla command takes one greedy string
		// split on runs of spaces, so the helpers below raise the argument errors.
		dispatcher.register(m_82127_(name).requires(s -> s.m_6761_(permission)).executes(c -> command.run(c.getSource(), new String[0]))
				.then(m_82129_("args", StringArgumentType.greedyString()).executes(c -> command.run(c.getSource(), StringArgumentType.getString(c, "args").trim().split(" +")))));
	}

	private static String arg(String[] args, int i) throws CommandSyntaxException {
		if (i >= args.length)
			throw new CommandSyntaxException("Unknown or incomplete command", null);
		return args[i];
	}

	private static double number(String text) throws CommandSyntaxException {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Expected a number but found '" + text + "'", null);
		}
	}

	/** A coordinate, absolute or relative to the source with ~. */
	private static double coordinate(String text, double origin) throws CommandSyntaxException {
		// No ^ local coordinates are read, and whole absolute x and z are not centred, so /tp 10
		// 64 10 lands at 10, 64, 10 where Minecraft uses 10.5, 64, 10.5.
		return text.startsWith("~") ? origin + (text.length() > 1 ? number(text.substring(1)) : 0) : number(text);
	}

	private static Vec3 vec(CommandSourceStack s, String[] a, int i) throws CommandSyntaxException {
		Vec3 at = s.m_81371_();
		return new Vec3(coordinate(arg(a, i), at.f_82479_), coordinate(arg(a, i + 1), at.f_82480_), coordinate(arg(a, i + 2), at.f_82481_));
	}

	private static BlockPos pos(CommandSourceStack s, String[] a, int i) throws CommandSyntaxException {
		Vec3 v = vec(s, a, i);
		return BlockPos.m_274561_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	private static BlockState state(String[] a, int i) throws CommandSyntaxException {
		String text = arg(a, i);
		return BlockStateParser.parse(text.contains(":") ? text : "minecraft:" + text);
	}

	private static int time(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		if (!arg(a, 0).equals("set"))
			throw new CommandSyntaxException("Incorrect argument for command", null);
		long time = switch (arg(a, 1)) {
			case "day" -> 1000;
			case "noon" -> 6000;
			case "night" -> 13000;
			case "midnight" -> 18000;
			default -> (long) number(a[1]);
		};
		for (ServerLevel level : s.m_81377_().m_129785_())
			level.m_8615_(time);
		s.m_288197_(() -> Component.m_237113_("Set the time to " + time), true);
		return 1;
	}

	private static int summon(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		String id = arg(a, 0);
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id.contains(":") ? id : "minecraft:" + id));
		if (type == null)
			throw new CommandSyntaxException("Can't find element '" + id + "' of type 'minecraft:entity_type'", null);
		Vec3 at = a.length >= 4 ? vec(s, a, 1) : s.m_81371_();
		Entity entity = type.m_20615_(s.m_81372_());
		entity.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
		if (a.length >= 5) {
			CompoundTag tag = entity.m_20240_(new CompoundTag());
			for (String pair : String.join(" ", java.util.Arrays.copyOfRange(a, 4, a.length)).replaceAll("^\\{|\\}$", "").split(",")) {
				String[] kv = pair.split(":", 2);
				if (kv.length == 2)
					snbt(tag, kv[0].trim(), kv[1].trim());
			}
			entity.m_20258_(tag);
		} else if (entity instanceof Mob mob) {
			mob.m_6518_(s.m_81372_(), new net.minecraft.world.DifficultyInstance(), MobSpawnType.COMMAND, null, null);
		}
		s.m_81372_().m_7967_(entity);
		s.m_288197_(() -> Component.m_237113_("Summoned new " + entity.m_5446_().getString()), true);
		return 1;
	}

	/** One value of a summon's data tag: "text", true or false, a whole number, or a decimal one. */
	private static void snbt(CompoundTag tag, String key, String value) throws CommandSyntaxException {
		// Only flat values are read, unlike Minecraft's SNBT: b, s and L suffixes all give int
		// tags, f and d give doubles, and lists or nested compounds are not read.
		if (value.startsWith("\""))
			tag.m_128359_(key, value.substring(1, value.length() - 1));
		else if (value.equals("true") || value.equals("false"))
			tag.m_128379_(key, value.equals("true"));
		else if (value.matches("-?\\d+[bsL]?"))
			tag.m_128405_(key, Integer.parseInt(value.replaceAll("[bsL]$", "")));
		else
			tag.m_128347_(key, number(value.replaceAll("[fd]$", "")));
	}

	private static int fill(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		BlockPos from = pos(s, a, 0);
		BlockPos to = pos(s, a, 3);
		BlockState state = state(a, 6);
		int count = 0;
		// No volume limit is checked, and a fill that changes nothing still reports success, where
		// Minecraft fails.
		for (int x = Math.min(from.m_123341_(), to.m_123341_()); x <= Math.max(from.m_123341_(), to.m_123341_()); x++)
			for (int y = Math.min(from.m_123342_(), to.m_123342_()); y <= Math.max(from.m_123342_(), to.m_123342_()); y++)
				for (int z = Math.min(from.m_123343_(), to.m_123343_()); z <= Math.max(from.m_123343_(), to.m_123343_()); z++)
					if (s.m_81372_().m_7731_(new BlockPos(x, y, z), state, 3))
						count++;
		int filled = count;
		s.m_288197_(() -> Component.m_237113_("Successfully filled " + filled + " block(s)"), true);
		return count;
	}

	private static int teleport(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		// The form comes from the word count alone, so 3 or 5 words move the source, and
		// teleporting to an entity or ~ rotations are not read as in Minecraft.
		boolean self = a.length == 3 || a.length == 5;
		List<Entity> targets = self ? List.of(s.m_81373_()) : select(s, arg(a, 0));
		Vec3 to = vec(s, a, self ? 0 : 1);
		for (Entity target : targets) {
			target.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
			if (a.length >= (self ? 5 : 6)) {
				target.m_146922_((float) number(a[self ? 3 : 4]));
				target.m_146926_((float) number(a[self ? 4 : 5]));
			}
			s.m_288197_(() -> Component.m_237113_("Teleported " + target.m_5446_().getString() + " to " + to), true);
		}
		return targets.size();
	}

	/** /damage <target> <amount> [<type>] [by <entity>] */
	private static int damage(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		List<Entity> targets = select(s, arg(a, 0));
		float amount = (float) number(arg(a, 1));
		String type = a.length > 2 ? a[2] : "generic";
		Entity by = a.length > 4 && a[3].equals("by") ? select(s, a[4]).get(0) : null;
		DamageSource source = s.m_81372_().damageSource(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type.contains(":") ? type : "minecraft:" + type)), by);
		for (Entity target : targets) {
			if (target.m_6469_(source, amount))
				s.m_288197_(() -> Component.m_237113_("Applied " + amount + " damage to " + target.m_5446_().getString()), true);
			else
				s.m_81352_(Component.m_237113_("Target either cannot take damage or is immune to that damage type"));
		}
		return targets.size();
	}

	/** /playsound <sound> <source> <targets> [<x> <y> <z>] [<volume>] [<pitch>] */
	private static int playsound(CommandSourceStack s, String[] a) throws CommandSyntaxException {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(arg(a, 0)));
		String sourceName = arg(a, 1);
		SoundSource source = switch (sourceName) {
			case "record" -> SoundSource.RECORDS;
			case "block" -> SoundSource.BLOCKS;
			case "player" -> SoundSource.PLAYERS;
			default -> SoundSource.valueOf(sourceName.toUpperCase(Locale.ROOT));
		};
		List<Entity> targets = select(s, arg(a, 2));
		Vec3 at = a.length >= 6 ? vec(s, a, 3) : s.m_81371_();
		float volume = a.length > 6 ? (float) number(a[6]) : 1;
		float pitch = a.length > 7 ? (float) number(a[7]) : 1;
		if (sound == null)
			sound = SoundEvent.m_262824_(new ResourceLocation(a[0]));
		// The sound goes into the level once per target rather than to each target alone as in
		// Minecraft, so two targets issue it twice.
		for (Entity target : targets)
			s.m_81372_().m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, sound, source, volume, pitch);
		String name = a[0];
		s.m_288197_(() -> Component.m_237113_("Played sound " + name + " to " + targets.size() + " player(s)"), true);
		return targets.size();
	}

	/** The entities a selector names: @s, @p, @e, @e[type=id], or a player's name. */
	public static List<Entity> select(CommandSourceStack source, String selector) throws CommandSyntaxException {
		List<Entity> found = new ArrayList<>();
		List<Entity> all = source.m_81372_().entities();
		if (selector.equals("@s")) {
			if (source.m_81373_() != null)
				found.add(source.m_81373_());
		} else if (selector.equals("@p")) {
			source.m_81372_().m_6907_().stream().min(java.util.Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).ifPresent(found::add);
		} else if (selector.startsWith("@e")) {
			// Only a lone type= filter is read, so other @e filters are ignored, and @a or @r are
			// looked up as player names, which fails.
			String type = selector.startsWith("@e[type=") ? selector.substring(8, selector.length() - 1) : null;
			for (Entity e : all)
				if (!e.m_213877_() && (type == null || new ResourceLocation(type).equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()))
						|| (e instanceof ServerPlayer && new ResourceLocation(type).equals(new ResourceLocation("player")))))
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
	public int m_230957_(CommandSourceStack source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			return 0;
		} catch (IllegalArgumentException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}
}
