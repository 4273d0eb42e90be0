package net.aldaro.cryptidvx;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/** Starts the game with the mod in a fresh folder, as a player would, and reads what it prints. */
abstract class GameTest {
	/**
	 * Each test gets a new folder, so no config or world is carried over from another test.
	 */
	@TempDir
	Path game;

	/** Starts the game; each setting is a line of the config file, such as "\"Cryptid Spawn Chance\" = 1.0". */
	void start(String... settings) throws Exception {
		// Without settings no file is written, so the game's own first-start handling of the
		// config is what runs.
		if (settings.length > 0) {
			Files.createDirectories(game.resolve("config"));
			// Every setting goes under the one "Cryptid Configuration" table, one per line.
			Files.writeString(game.resolve("config/cryptid_config.toml"), "[\"Cryptid Configuration\"]\n" + String.join("\n", settings) + "\n");
		}
		Main.echo(false);
		Main.start(game);
	}

	void type(String line) {
		Main.command(line);
	}

	void ticks(int n) {
		Main.ticks(n);
	}

	List<String> printed() {
		return Main.lines();
	}

	boolean printed(String text) {
		return Main.lines().stream().anyMatch(l -> l.contains(text));
	}

	/** The entities of a type in the world now. */
	<T extends Entity> List<T> all(Class<T> type) {
		return Main.server().m_129783_().entities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_()).toList();
	}

	/** A cryptid in AI mode 0, which only waits, so that one rule at a time can be watched; data is more of its save data, such as "DataChasing:true". */
	CryptidEntity cryptid(String at, String data) {
		// An empty data string gives just {DataAI:0}; otherwise the extra entries follow a comma.
		type("/summon cryptid_vx:cryptid " + at + " {DataAI:0" + (data.isEmpty() ? "" : "," + data) + "}");
		List<CryptidEntity> all = all(CryptidEntity.class);
		// The newest cryptid is taken to be the last one in the list.
		return all.get(all.size() - 1);
	}

	static <T> T get(CryptidEntity cryptid, EntityDataAccessor<T> key) {
		return cryptid.m_20088_().m_135370_(key);
	}

	ServerLevel level() {
		return Main.server().m_129783_();
	}

	/** The index of the first line printed that holds the text; fails when none does. */
	int firstPrinted(String text) {
		// indexOf finds the same line, because the filter has already found the first line holding
		// the text.
		return printed().indexOf(printed().stream().filter(l -> l.contains(text)).findFirst().orElseThrow());
	}

	/** The lines printed since the given count of lines. */
	List<String> printedSince(int mark) {
		return Main.lines().subList(mark, Main.lines().size());
	}

	/** The text the HUD shows now after a label such as "Spawn Timer: ", or null when no such line is shown. */
	String hud(String label) {
		Map<String, String> shown = new HashMap<>();
		for (String line : Main.lines()) {
			// HUD lines are replayed in order, so a later "cleared" removes what an earlier line
			// showed.
			int at = line.indexOf("] hud ");
			if (at < 0)
				continue;
			// For "] hud 3: Spawn Timer: 21" the key is "3" and the value is "Spawn Timer: 21".
			String rest = line.substring(at + 6);
			if (rest.endsWith(" cleared"))
				shown.remove(rest.substring(0, rest.length() - 8));
			else
				shown.put(rest.substring(0, rest.indexOf(": ")), rest.substring(rest.indexOf(": ") + 2));
		}
		// HashMap order is unspecified, so if two shown lines start with the same label, either
		// one may be returned.
		return shown.values().stream().filter(t -> t.startsWith(label)).map(t -> t.substring(label.length())).findFirst().orElse(null);
	}
}
