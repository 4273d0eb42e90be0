/*
 * Starts the game through Main directly rather than through GameTest, and checks the registry and
 * config lines of a first start. It then edits the written config file and starts again in the
 * same folder to see the new value loaded.
 */
package net.aldaro.cryptidvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.aldaro.cryptidvx.configuration.CryptidConfigConfiguration;

class ModLoadTest {
	@TempDir
	Path game;

	@Test
	void theModLoadsAndItsConfigIsReadBackAfterARestart() throws Exception {
		Main.echo(false);
		Main.start(game);
		assertEquals(27, Main.lines().stream().filter(l -> l.contains("registered sound_event cryptid_vx:")).count());
		assertTrue(Main.lines().stream().anyMatch(l -> l.endsWith("registered particle_type cryptid_vx:cryptid_drip_particle")));
		assertTrue(Main.lines().stream().anyMatch(l -> l.endsWith("config written config/cryptid_config.toml (11 settings)")));
		Path config = game.resolve("config/cryptid_config.toml");
		assertEquals(11, Files.readAllLines(config).stream().filter(l -> l.contains(" = ")).count());
		// A fresh folder gets the default spawn chance of 2.0.
		assertEquals(2.0, CryptidConfigConfiguration.CRYPTID_SPAWN_CHANCE.get());
		Main.tick();
		Main.command("/stop");

		// The new value is written as the whole number 5, so the reload must still give 5.0.
		Files.writeString(config, Files.readString(config).replace("\"Cryptid Spawn Chance\" = 2.0", "\"Cryptid Spawn Chance\" = 5"));
		Main.start(game);
		assertTrue(Main.lines().stream().anyMatch(l -> l.endsWith("config loaded config/cryptid_config.toml (11 settings)")));
		assertEquals(5.0, CryptidConfigConfiguration.CRYPTID_SPAWN_CHANCE.get());
	}
}
