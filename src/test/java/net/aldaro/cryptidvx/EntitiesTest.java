/*
 * Plays each of the mod's effect entities in a started game through GameTest's helpers: commands
 * place blocks and summon entities, ticks(n) moves time on, and the printed log lines and the live
 * list from all() are what gets checked. Each test starts on its own temporary folder. The regen
 * test also stops the game and starts it again in that folder, to see saved state.
 */
package net.aldaro.cryptidvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.aldaro.cryptidvx.block.RegenBlockBlock;
import net.aldaro.cryptidvx.entity.CryptidArmEntity;
import net.aldaro.cryptidvx.entity.CryptidDestroyTexEntity;
import net.aldaro.cryptidvx.entity.CryptidStepsEntity;
import net.aldaro.cryptidvx.entity.RegStepsEntity;
import net.aldaro.cryptidvx.procedures.CryptidBreakGlassProcProcedure;

class EntitiesTest extends GameTest {
	@Test
	void theCrackTextureGrowsThroughItsFourStagesAndTheBlockBreaks() throws Exception {
		start();
		type("/setblock 3 65 0 oak_planks");
		type("/summon cryptid_vx:cryptid_destroy_tex 3 65 0");
		// Counting the lines now lets printedSince(mark) read only what is printed after the
		// summon.
		int mark = printed().size();
		// Ticks until no crack is left, at most 100 times, so a crack that never goes away ends in
		// failed asserts rather than a hang.
		for (int i = 0; i < 100 && !all(CryptidDestroyTexEntity.class).isEmpty(); i++)
			ticks(1);
		// Each line naming a destroytex texture is cut down to the digit after it, so
		// "textures/entities/destroytex3.png" gives "3". The list must then equal 1, 2, 3, 4
		// exactly, so each stage must print once and in order.
		List<String> stages = printedSince(mark).stream().filter(l -> l.contains("textures/entities/destroytex")).map(l -> l.replaceAll(".*destroytex(\\d).*", "$1")).toList();
		assertEquals(List.of("1", "2", "3", "4"), stages);
		assertTrue(level().m_8055_(new BlockPos(3, 65, 0)).m_60795_());
		assertTrue(all(CryptidDestroyTexEntity.class).isEmpty());
	}

	@Test
	void onAHardBlockOrInAirTheCrackRemovesItself() throws Exception {
		start();
		type("/setblock 3 65 0 obsidian");
		type("/summon cryptid_vx:cryptid_destroy_tex 3 65 0");
		type("/summon cryptid_vx:cryptid_destroy_tex 6 66 0");
		ticks(3);
		assertTrue(all(CryptidDestroyTexEntity.class).isEmpty());
		assertEquals(Blocks.OBSIDIAN, level().m_8055_(new BlockPos(3, 65, 0)).m_60734_());
	}

	@Test
	void theStepsWalkTowardThePlayerThenGo() throws Exception {
		start();
		type("/summon cryptid_vx:cryptid_steps 10.5 65 0.5");
		type("/summon cryptid_vx:reg_steps -9.5 65 0.5");
		ticks(100);
		List<String> cryptidSteps = printed().stream().filter(l -> l.contains("sound cryptid_vx:entity.cryptid.step")).toList();
		List<String> grassSteps = printed().stream().filter(l -> l.contains("sound minecraft:block.grass.step")).toList();
		assertTrue(cryptidSteps.size() > 3 && grassSteps.size() > 3);
		// The two steps start at x 10.5 and -9.5, so the last sound of each kind must be nearer x
		// 0 than the first.
		assertTrue(Math.abs(x(cryptidSteps.get(cryptidSteps.size() - 1))) < Math.abs(x(cryptidSteps.get(0))));
		assertTrue(Math.abs(x(grassSteps.get(grassSteps.size() - 1))) < Math.abs(x(grassSteps.get(0))));
		// 100 ticks have already run, so this brings the total to LIFE_TICKS, by which time both
		// kinds are expected to be gone.
		ticks(CryptidStepsEntity.LIFE_TICKS - 100);
		assertTrue(all(CryptidStepsEntity.class).isEmpty());
		assertTrue(all(RegStepsEntity.class).isEmpty());
	}

	private static double x(String soundLine) {
		// Takes the first number after " at (", keeping its sign, so a line ending "at (-7.25,
		// 65.0, 0.5)" gives -7.25.
		return Double.parseDouble(soundLine.replaceAll(".* at \\((-?[0-9.]+), .*", "$1"));
	}

	@Test
	void theArmRisesUnderThePlayerAndGoesWhenItsAnimationEnds() throws Exception {
		start();
		type("/summon cryptid_vx:cryptid_arm 0.5 64 0.5");
		ticks(1);
		assertTrue(printed("animation movement of cryptid_vx:cryptid_arm #"));
		assertTrue(printed(": animation.cryptidarm.rise"));
		// One tick plus ANIMATION_TICKS - 2 makes ANIMATION_TICKS - 1 ticks, and the arm must
		// still be there; two more, ANIMATION_TICKS + 1 in all, and it must be gone.
		ticks(CryptidArmEntity.ANIMATION_TICKS - 2);
		assertEquals(1, all(CryptidArmEntity.class).size());
		ticks(2);
		assertTrue(all(CryptidArmEntity.class).isEmpty());
	}

	@Test
	void aRegenBlockPutsBackTheBlockItNamesOrAir() throws Exception {
		start();
		BlockPos glass = new BlockPos(3, 65, 0);
		type("/setblock 3 65 0 glass");
		CryptidBreakGlassProcProcedure.execute(level(), 3, 65, 0);
		assertTrue(level().m_8055_(glass).m_60734_() instanceof RegenBlockBlock);
		assertEquals("minecraft:glass", level().m_7702_(glass).getPersistentData().m_128461_("BlockName"));
		// A regen block placed by command has no stored block name, so it must turn to air.
		type("/setblock 6 65 0 cryptid_vx:regen_block");
		ticks(RegenBlockBlock.REGEN_TICKS - 1);
		assertTrue(level().m_8055_(glass).m_60734_() instanceof RegenBlockBlock);
		ticks(1);
		assertEquals(Blocks.GLASS, level().m_8055_(glass).m_60734_());
		assertTrue(level().m_8055_(new BlockPos(6, 65, 0)).m_60795_());

		// Breaking the glass again and restarting checks that the glass still comes back within
		// REGEN_TICKS after a stop and a new start.
		CryptidBreakGlassProcProcedure.execute(level(), 3, 65, 0);
		type("/stop");
		start();
		ticks(RegenBlockBlock.REGEN_TICKS);
		assertEquals(Blocks.GLASS, level().m_8055_(glass).m_60734_());
	}

	@Test
	void everyTextureARendererAsksForIsFound() throws Exception {
		start();
		// The space is replaced by coordinates, so "cryptid {Texture:\"cryptid\"}" becomes
		// "cryptid 40 65 40 {Texture:\"cryptid\"}". Entries with no space get no coordinates.
		for (String summon : new String[] { "cryptid {Texture:\"cryptid\"}", "cryptid {Texture:\"cryptid_crooked\"}", "cryptid {Texture:\"cryptid_smile\"}", "cryptid_steps", "reg_steps",
				"cryptid_arm", "cryptid_destroy_tex" })
			type("/summon cryptid_vx:" + summon.replace(" ", " 40 65 40 "));
		type("/setblock 40 65 40 oak_planks");
		ticks(60);
		assertTrue(printed().stream().filter(l -> l.contains("] texture ")).count() >= 9);
		assertFalse(printed("error:"), () -> String.join("\n", printed()));
	}
}
