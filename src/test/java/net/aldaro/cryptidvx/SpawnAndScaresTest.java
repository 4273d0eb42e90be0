/*
 * Checks when and where the spawn timer puts a cryptid, and what the events timer and a chase do
 * around the player. Spawn tests set night and run the spawn timer down by command. Event tests
 * push the events timer just past a mark again and again until the expected entity or sound is
 * printed. Chase tests summon a waiting cryptid with DataChasing set and watch the music, vignette
 * and HUD lines. Results are read from the printed log, the entity list and the mod's world, map
 * and player variables directly.
 */
package net.aldaro.cryptidvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

class SpawnAndScaresTest extends GameTest {
	/**
	 * Chance 1.0 and a 30-block limit; the distance check below widens the limit by half a block
	 * because it measures from x and z 0.5.
	 */
	private static final String[] SPAWN_CONFIG = { "\"Cryptid Spawn Chance\" = 1.0", "\"Cryptid Max Spawn Distance\" = 30.0" };

	/** Runs the spawn timer through its chance roll and down to where a cryptid may spawn. */
	private void spawnTimerRunsDown() {
		// 13000 is the time at which the IsDay line reads false in the timer tests.
		type("/time set 13000");
		type("/cryptidsetspawntime 22");
		ticks(25);
	}

	@Test
	void aCryptidSpawnsBetween20BlocksAndTheMaxDistanceOnSolidGround() throws Exception {
		start(SPAWN_CONFIG);
		spawnTimerRunsDown();
		List<CryptidEntity> spawned = all(CryptidEntity.class);
		assertEquals(1, spawned.size());
		CryptidEntity cryptid = spawned.get(0);
		String added = printed().stream().filter(l -> l.contains("entity added cryptid_vx:cryptid #")).findFirst().orElseThrow();
		String[] at = added.replaceAll(".* at \\((.*)\\)", "$1").split(", ");
		double x = Double.parseDouble(at[0]), y = Double.parseDouble(at[1]), z = Double.parseDouble(at[2]);
		double dx = Math.abs(x - 0.5), dz = Math.abs(z - 0.5);
		// one spawn in a hundred comes closer, 20 to 50 blocks, and paces
		double max = cryptid.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) > 0 ? 50.5 : 30.5;
		// Both axes must lie in the band: x 25.0 (dx 24.5) and z -20.0 (dz 20.5) pass, while x
		// 10.0 (dx 9.5) fails.
		assertTrue(dx >= 19.5 && dx <= max && dz >= 19.5 && dz <= max, dx + " " + dz);
		BlockPos spawn = BlockPos.m_274561_(x, y, z);
		assertTrue(level().m_8055_(spawn.m_7495_()).m_60815_());
		assertTrue(level().m_8055_(spawn).m_60795_() && level().m_8055_(spawn.m_7494_()).m_60795_());
		int ai = cryptid.m_20088_().m_135370_(CryptidEntity.DATA_AI);
		assertTrue(ai >= 0 && ai <= 3, "AI " + ai);
		int kill = cryptid.m_20088_().m_135370_(CryptidEntity.DATA_CanCryptidKillPlayer);
		assertTrue(kill >= 1 && kill <= 8, "kill roll " + kill);
	}

	@Test
	void noneSpawnsForACreativeOrSpectatorPlayerOnTheFirstDayOrNearAnother() throws Exception {
		start(SPAWN_CONFIG);
		for (String mode : new String[] { "creative", "spectator" }) {
			type("/gamemode " + mode);
			spawnTimerRunsDown();
			assertTrue(all(CryptidEntity.class).isEmpty(), mode);
		}
		type("/gamemode survival");
		// With one cryptid already 250 blocks off, running the timer down again must leave the
		// count at one.
		type("/summon cryptid_vx:cryptid 250 65 0 {DataAI:0}");
		spawnTimerRunsDown();
		assertEquals(1, all(CryptidEntity.class).size());
		type("/stop");

		start(SPAWN_CONFIG[0], SPAWN_CONFIG[1], "\"Don't Spawn Cryptid On First Day\" = true");
		// These are written straight after the new start so that only the first-day rule can stop
		// a spawn. Any cryptid loaded from the save is removed, the day flag is off, the timer is
		// near zero and the chance is already rolled.
		all(CryptidEntity.class).forEach(c -> c.m_146870_());
		CryptidVxModVariables.WorldVariables.get(level()).HasOneDayPassed = false;
		CryptidVxModVariables.MapVariables.get(level()).CryptidSpawnTimer = 10;
		CryptidVxModVariables.WorldVariables.get(level()).CryptidSpawnChance = 1;
		ticks(8);
		assertTrue(all(CryptidEntity.class).isEmpty());
	}

	@Test
	void noneSpawnsOnWater() throws Exception {
		start(SPAWN_CONFIG);
		// The 111 by 111 water square reaches 55 blocks each way, past both the 30.5 limit and the
		// paced 50.5 limit.
		type("/fill -55 64 -55 55 64 55 water");
		spawnTimerRunsDown();
		assertTrue(all(CryptidEntity.class).isEmpty());
	}

	private int count(String text) {
		return (int) printed().stream().filter(l -> l.contains(text)).count();
	}

	/** Passes the events timer over one of its marks again and again, until what it may do has happened. */
	private void passMark(int mark, String happened) {
		// Makes up to 400 tries. Each sets the timer one above the mark and ticks twice, so the
		// timer counts across the mark, and the tries stop at the first line holding the text.
		for (int i = 0; i < 400 && count(happened) == 0; i++) {
			type("/cryptidseteventstime " + (mark + 1));
			ticks(2);
		}
	}

	@Test
	void theEventsTimerMarksPlayScaresAroundThePlayer() throws Exception {
		start();
		type("/time set 13000");
		passMark(2000, "entity added cryptid_vx:cryptid_arm");
		// passMark stops at the first arm, so a count of one means that pass added a single arm.
		assertEquals(1, count("entity added cryptid_vx:cryptid_arm"));
		passMark(2500, "sound cryptid_vx:ambient.");
		assertTrue(count("sound cryptid_vx:ambient.") >= 1);
		passMark(3500, "entity added cryptid_vx:cryptid_steps");
		passMark(3500, "entity added cryptid_vx:reg_steps");
		assertTrue(count("entity added cryptid_vx:cryptid_steps") >= 1 && count("entity added cryptid_vx:reg_steps") >= 1);
		// The crack mark is waited on only while a cryptid is present, placed far off and held
		// still.
		type("/summon cryptid_vx:cryptid 250 65 0 {DataAI:0}");
		all(CryptidEntity.class).get(0).m_21557_(true);
		passMark(3800, "entity added cryptid_vx:cryptid_destroy_tex");
		assertTrue(count("entity added cryptid_vx:cryptid_destroy_tex") >= 1);
		type("/cryptidseteventstime 0");
		ticks(1);
		// A timer at zero is reset high: one tick later it reads at least 11990.
		assertTrue(Main.player().getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).CryptidEventsTimer >= 11990);
	}

	@Test
	void whileTheScreenShakesTheViewTurnsAndTheTimerCountsDown() throws Exception {
		start();
		CryptidVxModVariables.PlayerVariables vars = Main.player().getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		vars.ScreenShakeTimer = 6;
		float yaw = Main.player().m_146908_(), pitch = Main.player().m_146909_();
		boolean turned = false;
		for (int i = 0; i < 6; i++) {
			ticks(1);
			turned |= Main.player().m_146908_() != yaw || Main.player().m_146909_() != pitch;
		}
		assertTrue(turned);
		assertEquals(0, vars.ScreenShakeTimer);
		yaw = Main.player().m_146908_();
		// Three more ticks with the timer at zero must leave the yaw as it was.
		ticks(3);
		assertEquals(yaw, Main.player().m_146908_());
	}

	@Test
	void theChaseMusicStartsWithAChaseAndFadesWhenNoCryptidIsNear() throws Exception {
		start();
		type("/summon cryptid_vx:cryptid 40 65 0.5 {DataAI:0,DataChasing:true}");
		ticks(1);
		assertEquals(1, count("sound cryptid_vx:music.cryptid_chase start (records)"));
		type("/kill @e[type=cryptid_vx:cryptid]");
		// 21 ticks after the kill, the fade has begun but no stop has come; by 61 ticks the stop
		// has been printed once.
		ticks(21);
		assertEquals(1, count("sound cryptid_vx:music.cryptid_chase fading"));
		assertEquals(0, count("sound cryptid_vx:music.cryptid_chase stop"));
		ticks(40);
		assertEquals(1, count("sound cryptid_vx:music.cryptid_chase stop"));
	}

	@Test
	void theAlternateThemeOrNoMusicAsTheConfigSays() throws Exception {
		start("\"Alternate Chase Theme\" = true");
		type("/summon cryptid_vx:cryptid 40 65 0.5 {DataAI:0,DataChasing:true}");
		ticks(1);
		assertEquals(1, count("sound cryptid_vx:music.cryptid_chase_alt start"));
		type("/stop");
		start("\"Cryptid Chase Music\" = false");
		type("/summon cryptid_vx:cryptid 40 65 0.5 {DataAI:0,DataChasing:true}");
		ticks(1);
		// This text is also a prefix of the alternate theme's id, so neither theme may start.
		assertEquals(0, count("sound cryptid_vx:music.cryptid_chase"));
	}

	private double vignette() {
		return Minecraft.m_91087_().f_91074_.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).RbOverlay;
	}

	@Test
	void theVignetteGrowsAsAChasingCryptidComesCloser() throws Exception {
		start();
		type("/summon cryptid_vx:cryptid 15.5 65 0.5 {DataAI:0,DataChasing:true}");
		CryptidEntity cryptid = all(CryptidEntity.class).get(0);
		cryptid.m_21557_(true);
		ticks(1);
		// Alpha is 1.6 minus distance over 12, so 15 blocks gives 0.35 and 9 blocks gives 0.85. At
		// 30 blocks that formula would give -0.9, but the value must be 0 and the image line must
		// be cleared.
		assertEquals(1.6 - 15.0 / 12, vignette(), 0.01);
		assertEquals(1.6 - 15.0 / 12, Double.parseDouble(hud("image cryptid_vx:textures/screens/chase_vignette.png 427x240 alpha ")), 0.01);
		cryptid.m_6034_(9.5, 65, 0.5);
		ticks(1);
		assertEquals(1.6 - 9.0 / 12, vignette(), 0.01);
		cryptid.m_6034_(30.5, 65, 0.5);
		ticks(1);
		assertEquals(0, vignette());
		assertTrue(hud("image ") == null);
		type("/stop");
		start("\"Cryptid Chase Vignette\" = false");
		type("/summon cryptid_vx:cryptid 5.5 65 0.5 {DataAI:0,DataChasing:true}");
		ticks(1);
		assertEquals(0, vignette());
		assertFalse(printed("chase_vignette.png 427x240"));
	}
}
