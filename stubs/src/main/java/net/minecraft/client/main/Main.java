// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The game's start: single-player with the mod installed, in a game folder (default run/). Options: --fast (ticks back to back), --ticks N (stop after N
 * ticks), --gameDir DIR. Each line on standard input is typed in chat; /stop or the end of input saves and exits. What the player would see and hear is
 * printed, one line each, led by the tick number.
 */
public class Main {
	private static final String END = new String("end of input");
	private static final List<String> LINES = new ArrayList<>();
	private static final Set<ResourceLocation> TEXTURES = new HashSet<>();
	private static boolean echo = true;
	private static int tick;
	private static boolean running;
	private static MinecraftServer server;
	private static Minecraft client;

	public static void main(String[] args) throws InterruptedException {
		boolean fast = false;
		int limit = -1;
		Path dir = Path.of("run");
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--fast" -> fast = true;
				case "--ticks" -> limit = Integer.parseInt(args[++i]);
				case "--gameDir" -> dir = Path.of(args[++i]);
				default -> System.err.println("unknown option " + args[i]);
			}
		}
		start(dir);
		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					input.add(line);
			} catch (IOException ignored) {
			}
			input.add(END);
		}, "console");
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		boolean inputOpen = true;
		while (running) {
			for (String line; running && (line = input.poll()) != null;) {
				if (line == END) {
					inputOpen = false;
					if (limit < 0)
						stop();
				} else {
					command(line);
				}
			}
			if (!running)
				break;
			tick();
			if (limit >= 0 && tick >= limit) {
				stop();
				break;
			}
			if (!fast) {
				next += 50_000_000L;
				long wait = next - System.nanoTime();
				if (wait > 0)
					Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
			} else if (!inputOpen && limit < 0) {
				stop();
			}
		}
	}

	/** Loads the mod and the world in gameDir, as the game does before the first tick. */
	public static void start(Path gameDir) {
		LINES.clear();
		TEXTURES.clear();
		tick = 0;
		client = Minecraft.create();
		ModLoader.load(gameDir);
		server = new MinecraftServer(gameDir.resolve("saves").resolve("world"));
		ServerPlayer player = server.load("Dev");
		client.join(player);
		print("joined world saves/world as " + player.m_7755_().getString() + " at " + player.m_20182_());
		running = true;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public static void tick() {
		tick++;
		// Server then client on one thread; the game's integrated server has a thread of its own.
		server.tick();
		client.tick();
		// One frame per tick; the game draws frames as fast as it can.
		client.frame();
	}

	public static void ticks(int n) {
		for (int i = 0; i < n && running; i++)
			tick();
	}

	/** What the player types in chat. */
	public static void command(String line) {
		print("> " + line);
		ServerPlayer player = player();
		if (line.startsWith("/"))
			server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), new Vec2(player.m_146909_(), player.m_146908_()), (ServerLevel) player.m_9236_(), 4,
					player.m_7755_().getString(), player.m_5446_(), server, player), line);
		else
			print("<" + player.m_7755_().getString() + "> " + line);
	}

	/** Saves the world and ends the game. */
	public static void stop() {
		server.save();
		print("saved the world; stopping");
		running = false;
	}

	public static MinecraftServer server() {
		return server;
	}

	public static ServerPlayer player() {
		return server == null || server.players().isEmpty() ? null : server.players().get(0);
	}

	public static List<String> lines() {
		return LINES;
	}

	public static void echo(boolean on) {
		echo = on;
	}

	public static void print(String text) {
		String line = "[" + tick + "] " + text;
		LINES.add(line);
		if (echo)
			System.out.println(line);
	}

	public static String describe(Entity entity) {
		if (entity instanceof Player)
			return "player " + entity.m_7755_().getString();
		return typeId(entity) + " #" + entity.m_19879_();
	}

	public static String typeId(Entity entity) {
		return entity instanceof Player ? "minecraft:player" : String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()));
	}

	public static InputStream resource(String path) {
		return Main.class.getClassLoader().getResourceAsStream(path);
	}

	/** A json file under assets/, or null (with an error line) when it is missing. */
	public static JsonObject json(ResourceLocation location) {
		String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
		try (InputStream in = resource(path)) {
			if (in == null) {
				print("error: missing resource " + path);
				return null;
			}
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			print("error: unreadable resource " + path);
			return null;
		}
	}

	/** A texture asked for: by the entity being drawn, or printed the first time; a missing file is an error line, once. */
	public static void texture(ResourceLocation location) {
		String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
		boolean missing = Main.class.getClassLoader().getResource(path) == null;
		if (missing && TEXTURES.add(location))
			print("error: missing texture " + path);
		if (client.drawingEntity())
			client.textureAskedFor(location);
		else if (!missing && TEXTURES.add(location))
			print("texture " + location);
	}
}
