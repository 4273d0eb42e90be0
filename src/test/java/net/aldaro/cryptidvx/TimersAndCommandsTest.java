/*
 * Drives the mod's timers with its commands and reads them back from the developer overlay, which
 * hud() rebuilds from the printed hud lines; a few tests write the map and world variables
 * directly. The tests cover counting down and up each tick, caps, the roll at zero, the first-day
 * pause, bad command arguments and keeping values over a restart.
 */
package net.aldaro.cryptidvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

class TimersAndCommandsTest extends GameTest {
	private double hudNumber(String label) {
		return Double.parseDouble(hud(label));
	}

	/** The events timer counts down on each player tick, so a set value is seen a few ticks lower. */
	private void assertEventsNear(double set) {
		double shown = hudNumber("Events: ");
		assertTrue(shown <= set && shown >= set - 5, "Events: " + shown);
	}

	@Test
	void theDeveloperOverlayShowsItsEightLinesAndHidesThem() throws Exception {
		start();
		ticks(2);
		assertNull(hud("Spawn Timer: "));
		type("/cryptiddevoverlay true");
		ticks(1);
		for (String label : new String[]{"Kill Cooldown: ", "One Day Passed: ", "IsDay: ", "Spawn Timer: ", "Spawn Chance: ", "Events: ", "Higher Kill Chance Timer: ",
				"AI & Look Events Probability Timer: "})
			assertTrue(hud(label) != null, label);
		type("/cryptiddevoverlay false");
		ticks(1);
		assertNull(hud("Spawn Timer: "));
		assertNull(hud("Events: "));
	}

	@Test
	void eachLevelTickRunsTheTimers() throws Exception {
		start("\"Cryptid Spawn Chance\" = 1.0");
		type("/cryptiddevoverlay true");
		type("/cryptidsetspawntime 22");
		ticks(1);
		// After one tick, the spawn timer has gone from 22 to 21 and the higher kill chance timer
		// has counted up from 0 to 1.
		assertEquals(21, hudNumber("Spawn Timer: "));
		assertEquals("0", hud("Spawn Chance: "));
		assertEquals(1, hudNumber("Higher Kill Chance Timer: "));
		ticks(3);
		// Three ticks later the spawn timer reads 18 and Spawn Chance shows 1, while the AI and
		// look events timer has counted up once per tick to 4.
		assertEquals(18, hudNumber("Spawn Timer: "));
		assertEquals("1", hud("Spawn Chance: "));
		assertEquals(4, hudNumber("AI & Look Events Probability Timer: "));

		assertEquals("true", hud("IsDay: "));
		type("/time set 13000");
		ticks(1);
		assertEquals("false", hud("IsDay: "));
		assertEquals("false", hud("One Day Passed: "));
		// 24001 is one tick past the first 24000-tick day.
		type("/time set 24001");
		ticks(1);
		assertEquals("true", hud("One Day Passed: "));

		CryptidVxModVariables.WorldVariables.get(Main.server().m_129783_()).KilledSpawnCooldownTimer = 3;
		double timer = hudNumber("Spawn Timer: ");
		// From a cooldown of 3, two ticks bring it to 1 while the spawn timer stays put. In the
		// next two ticks the cooldown reaches 0 and the spawn timer moves once.
		ticks(2);
		assertEquals(1, hudNumber("Kill Cooldown: "));
		assertEquals(timer, hudNumber("Spawn Timer: "));
		ticks(2);
		assertEquals(0, hudNumber("Kill Cooldown: "));
		assertEquals(timer - 1, hudNumber("Spawn Timer: "));
	}

	@Test
	void theCountUpTimersStopAtTheirCaps() throws Exception {
		start();
		CryptidVxModVariables.MapVariables vars = CryptidVxModVariables.MapVariables.get(Main.server().m_129783_());
		vars.CanKillPlayerTimer = 3599;
		vars.LookAtEventRandomTimer = 2100 * 16 - 1;
		// Each value was one below its cap, 3600 and 33600, so three ticks must stop them at the
		// cap rather than two past it.
		ticks(3);
		assertEquals(3600, vars.CanKillPlayerTimer);
		assertEquals(2100 * 16, vars.LookAtEventRandomTimer);
	}

	@Test
	void atZeroTheSpawnTimerIsRolledBetweenMinAndMaxSeconds() throws Exception {
		start("\"Cryptid Spawntime Min\" = 2.0", "\"Cryptid Spawntime Max\" = 3.0");
		type("/cryptiddevoverlay true");
		for (int i = 0; i < 20; i++) {
			// A timer of 1 reaches zero in one tick and is rolled again. 2 to 3 seconds at 20
			// ticks a second gives 40 to 60, checked twenty times.
			type("/cryptidsetspawntime 1");
			ticks(1);
			double rolled = hudNumber("Spawn Timer: ");
			assertTrue(rolled >= 40 && rolled <= 60, "rolled " + rolled);
		}
	}

	@Test
	void onTheFirstDayNothingRunsWhileTheSettingIsOn() throws Exception {
		start("\"Don't Spawn Cryptid On First Day\" = true");
		type("/cryptiddevoverlay true");
		type("/cryptidsetspawntime 400");
		ticks(5);
		// Five ticks on the first day leave both timers where they were.
		assertEquals(400, hudNumber("Spawn Timer: "));
		assertEquals(0, hudNumber("Higher Kill Chance Timer: "));
		type("/time set 24001");
		ticks(5);
		assertEquals("true", hud("One Day Passed: "));
		assertTrue(hudNumber("Spawn Timer: ") < 400);
	}

	@Test
	void theCommandsSetTheTimersAndABadArgumentChangesNothing() throws Exception {
		start();
		type("/cryptiddevoverlay true");
		type("/cryptidsetspawntime 400");
		type("/cryptidseteventstime 123");
		ticks(3);
		assertEquals(397, hudNumber("Spawn Timer: "));
		assertEventsNear(123);
		type("/cryptidsetspawntime abc");
		type("/cryptiddevoverlay maybe");
		ticks(1);
		// Position 20 is just after "cryptidsetspawntime ", counted without the slash.
		assertTrue(printed("error: Expected double at position 20"));
		assertTrue(printed("error: Invalid bool, expected true or false but found 'maybe'"));
		// One more tick gives 396 (400 less four ticks), so the bad command set nothing. The
		// overlay also stays on after "maybe" was refused.
		assertEquals(396, hudNumber("Spawn Timer: "));
		assertTrue(hud("Events: ") != null);
	}

	@Test
	void theValuesSurviveAStopAndTheNextStart() throws Exception {
		start();
		type("/cryptiddevoverlay true");
		type("/cryptidsetspawntime 400");
		type("/cryptidseteventstime 123");
		type("/kill @s");
		ticks(1);
		assertEventsNear(123);
		type("/stop");
		start();
		ticks(1);
		// 400 less the tick before the stop and the tick after the new start is 398.
		assertEquals(398, hudNumber("Spawn Timer: "));
		assertEventsNear(123);
	}
}
