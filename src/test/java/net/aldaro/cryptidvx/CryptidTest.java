/*
 * Tests the cryptid's per-tick behaviour as CryptidTickEventHandlerProcProcedure drives it,
 * together with the procedures that handler calls. The tests cover targeting, side and sight
 * flags, the look-event cooldown and trigger, scream animations, the peek, pacing, the sprint away
 * and the run away, chase length, breaking doors, glass, planks and fences with and without
 * regeneration, climbing, the AI mode, drips, death, and state kept across a server restart. Each
 * test builds its scene with commands through type, advances time with ticks, and checks synced
 * data with get or the printed game output.
 */
package net.aldaro.cryptidvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.block.RegenBlockBlock;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;
import net.aldaro.cryptidvx.procedures.CryptidEntityDiesProcedure;
import net.aldaro.cryptidvx.procedures.CryptidTickEventHandlerProcProcedure;

class CryptidTest extends GameTest {
	@Test
	void itTargetsTheNearestSurvivalPlayerAndKnowsItsSideAndWhetherItIsSeen() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("10.5 65 0.5", "");
		// Dev is 10 blocks west: dx = 0.5 - 10.5 = -10, so |dx| > |dz| and dx <= 0 set West. A yaw
		// of -90 faces east, straight at the cryptid and inside the 30 degree cone.
		type("/tp Dev 0.5 65 0.5 -90 0");
		ticks(1);
		assertEquals("Dev", get(cryptid, CryptidEntity.DATA_WalkTarget));
		assertTrue(get(cryptid, CryptidEntity.DATA_PlayerWest));
		assertFalse(get(cryptid, CryptidEntity.DATA_PlayerEast) || get(cryptid, CryptidEntity.DATA_PlayerNorth) || get(cryptid, CryptidEntity.DATA_PlayerSouth));
		assertTrue(get(cryptid, CryptidEntity.DATA_IsBeingSeen));
		// Here dx = 0 and dz = -6 - 0.5 = -6.5, so the North flag is set. A yaw of 90 faces west,
		// which leaves the cryptid to the south outside the cone.
		type("/tp Dev 10.5 65 -6 90 0");
		ticks(1);
		assertTrue(get(cryptid, CryptidEntity.DATA_PlayerNorth));
		assertFalse(get(cryptid, CryptidEntity.DATA_IsBeingSeen));
		// A creative player is filtered out, which leaves no target and an empty name.
		type("/gamemode creative");
		ticks(1);
		assertEquals("", get(cryptid, CryptidEntity.DATA_WalkTarget));
	}

	@Test
	void theLookEventCooldownCountsDown() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("30.5 65 0.5", "DataRandomLookEventCooldown:3");
		ticks(2);
		assertEquals(1, get(cryptid, CryptidEntity.DATA_RandomLookEventCooldown));
		// Three more ticks would go below zero without the guard that decrements only above zero,
		// so the value must stay at 0.
		ticks(3);
		assertEquals(0, get(cryptid, CryptidEntity.DATA_RandomLookEventCooldown));
	}

	@Test
	void aRolledLookEventStartsOnceThePlayerSeesTheCryptid() throws Exception {
		start();
		assertEquals(List.of(CryptidEntity.DATA_ConcealSelf, CryptidEntity.DATA_PeekFromBehind, CryptidEntity.DATA_DropDownScare, CryptidEntity.DATA_RunAwayAppearBehind,
				CryptidEntity.DATA_SprintDisappear, CryptidEntity.DATA_JumpUp, CryptidEntity.DATA_ScreamTimer), List.of(CryptidTickEventHandlerProcProcedure.LOOK_EVENTS));
		// A yaw of 180 faces north, away from the cryptid 30 blocks east, so the rolled event 7,
		// the scream, must wait unstarted.
		type("/tp Dev 0.5 65 0.5 180 0");
		CryptidEntity cryptid = cryptid("30.5 65 0.5", "DataLookedAtEventRandomizer:7");
		ticks(1);
		assertEquals(7, get(cryptid, CryptidEntity.DATA_LookedAtEventRandomizer));
		assertEquals(0, get(cryptid, CryptidEntity.DATA_ScreamTimer));
		type("/tp Dev 0.5 65 0.5 -90 0");
		ticks(1);
		assertEquals(0, get(cryptid, CryptidEntity.DATA_LookedAtEventRandomizer));
		assertTrue(get(cryptid, CryptidEntity.DATA_ScreamTimer) >= 1);
		assertTrue(printed("animation.cryptid.scream"));
		assertFalse(printed("error:"));

		// This cryptid is at dx 30 and dz 3, about 5.7 degrees off Dev's east-facing view and so
		// inside the cone. Event 1, the conceal, starts at once.
		CryptidEntity concealed = cryptid("30.5 65 3.5", "DataLookedAtEventRandomizer:1");
		ticks(1);
		// The timer is set to 200 and decremented in the same tick, so one tick reads 199 and the
		// next reads 198.
		assertEquals(CryptidTickEventHandlerProcProcedure.CONCEAL_TICKS - 1, get(concealed, CryptidEntity.DATA_ConcealSelfTimer));
		ticks(1);
		assertEquals(CryptidTickEventHandlerProcProcedure.CONCEAL_TICKS - 2, get(concealed, CryptidEntity.DATA_ConcealSelfTimer));
	}

	@Test
	void theScreamPicksEachOfItsThreeAnimations() throws Exception {
		start();
		Set<Integer> picked = new HashSet<>();
		// Each fresh cryptid rolls once, and the loop of at most 60 tries stops early once all
		// three values are seen.
		for (int i = 0; i < 60 && picked.size() < 3; i++) {
			CryptidEntity cryptid = cryptid("10.5 65 0.5", "DataScreamTimer:1");
			ticks(1);
			picked.add(get(cryptid, CryptidEntity.DATA_ScreamAnimRand));
			// Each cryptid is removed after its roll so they do not pile up at the same spot.
			cryptid.m_146870_();
		}
		assertEquals(Set.of(1, 2, 3), picked);
	}

	@Test
	void seenBesideAWallItPeeksFromBehindItWithABoneCrack() throws Exception {
		start();
		type("/setblock -9 65 0 stone");
		type("/setblock -9 66 0 stone");
		type("/tp Dev 0.5 65 0.5 90 0");
		// A value of 2 selects DATA_PeekFromBehind, second in LOOK_EVENTS, and the two stone
		// blocks beside the cryptid form the wall it peeks from.
		cryptid("-9.5 65 0.5", "DataLookedAtEventRandomizer:2");
		ticks(1);
		assertTrue(printed("sound cryptid_vx:entity.cryptid.bone_cracking (hostile) at (-9.5, 66.5, 0.5)"));
	}

	@Test
	void pacingItFacesTheNearestOfTwoPlayers() throws Exception {
		start();
		// A second player 5 blocks south of the cryptid is nearer than Dev, so after pacing the
		// cryptid's look vector must point along +z.
		ServerPlayer near = new ServerPlayer(level(), "Near", UUID.randomUUID());
		near.m_6034_(30.5, 65, 5.5);
		level().m_7967_(near);
		CryptidEntity cryptid = cryptid("30.5 65 0.5", "DataPacing:1");
		ticks(2);
		assertTrue(cryptid.m_20154_().f_82481_ > 0.9, "looks along " + cryptid.m_20154_());
	}

	@Test
	void theSprintAwayRunsFromThePlayerThenTheCryptidDisappears() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("20.5 65 0.5", "DataSprintDisappear:1");
		ticks(40);
		assertTrue(cryptid.m_20185_() > 24, "x " + cryptid.m_20185_());
		// The counter starts at 1 and gains one each tick, giving 1 + 40 = 41, while the x above
		// 24 shows it ran east, away from the player.
		assertEquals(41, get(cryptid, CryptidEntity.DATA_SprintDisappear));
		// Set to 589, the next tick computes 590, which meets SPRINT_DISAPPEAR_END, resets the
		// counter and starts the disappear event.
		cryptid.m_20088_().m_135381_(CryptidEntity.DATA_SprintDisappear, CryptidTickEventHandlerProcProcedure.SPRINT_DISAPPEAR_END - 1);
		ticks(1);
		assertEquals(0, get(cryptid, CryptidEntity.DATA_SprintDisappear));
		assertTrue(get(cryptid, CryptidEntity.DATA_DisappearEventTimer) >= 1);
	}

	@Test
	void theRunAwayScreamRunsFromThePlayerToItsSouth() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("0.5 65 -20.5", "DataRunAwayAppearBehind:1");
		ticks(40);
		assertTrue(cryptid.m_20189_() < -25, "z " + cryptid.m_20189_());
	}

	@Test
	void theChaseLastsItsRolledLengthThenTheCryptidDisappears() throws Exception {
		// Both bounds at 0.02 fix the roll: 0.02 × 1500 = 30 ticks, since a roll between equal
		// bounds can only give that bound.
		start("\"Cryptid Chase Time Min\" = 0.02", "\"Cryptid Chase Time Max\" = 0.02");
		CryptidEntity cryptid = cryptid("60.5 65 0.5", "DataChasing:true");
		ticks(1);
		assertEquals(1, get(cryptid, CryptidEntity.DATA_ChaseTimer));
		assertEquals(30, get(cryptid, CryptidEntity.DATA_ChaseAmountRandomizer));
		// After 29 ticks the timer is 29, one short of 30. The 30th tick reaches 30, ends the
		// chase and resets the timer.
		ticks(28);
		assertTrue(get(cryptid, CryptidEntity.DATA_Chasing));
		ticks(1);
		assertFalse(get(cryptid, CryptidEntity.DATA_Chasing));
		assertEquals(0, get(cryptid, CryptidEntity.DATA_ChaseTimer));
		assertTrue(get(cryptid, CryptidEntity.DATA_DisappearEventTimer) >= 1);
	}

	@Test
	void whileChasingItBreaksTheDoorAndLeavesARegenBlockForGlass() throws Exception {
		start("\"Regenerate Blocks If Broken By Cryptid\" = true");
		type("/setblock 3 65 0 oak_door[half=lower]");
		type("/setblock 3 66 0 oak_door[half=upper]");
		type("/setblock 2 65 -1 glass");
		type("/setblock 2 66 -1 glass_pane");
		CryptidEntity cryptid = cryptid("2.5 65 0.5", "DataChasing:true");
		cryptid.m_21557_(true);
		ticks(70);
		int broken = firstPrinted("break effect minecraft:oak_door");
		// Counting only the lines before the first door break checks that the door takes exactly
		// three knocks, heard at its upper half, before it gives.
		assertEquals(3, printed().subList(0, broken).stream().filter(l -> l.contains("sound minecraft:entity.zombie.attack_wooden_door (blocks) at (3.5, 66.5, 0.5)")).count());
		assertTrue(level().m_8055_(new BlockPos(3, 65, 0)).m_60795_() && level().m_8055_(new BlockPos(3, 66, 0)).m_60795_());
		assertTrue(printed("sound cryptid_vx:entity.cryptid.break_door"));
		// With regeneration on, the glass and the pane become regen blocks, and each one's block
		// entity records in IsPane which of the two was there.
		assertTrue(level().m_8055_(new BlockPos(2, 65, -1)).m_60734_() instanceof RegenBlockBlock);
		assertFalse(level().m_7702_(new BlockPos(2, 65, -1)).getPersistentData().m_128471_("IsPane"));
		assertTrue(level().m_7702_(new BlockPos(2, 66, -1)).getPersistentData().m_128471_("IsPane"));
	}

	@ParameterizedTest
	@CsvSource({ "true, oak_fence, cryptid_vx:regen_block", "false, oak_planks, minecraft:air" })
	void chasingIntoAWallOfPlanksOrFencesItKnocksTwiceThenBreaksThroughToThePlayer(boolean regenerate, String wall, String left) throws Exception {
		start("\"Regenerate Blocks If Broken By Cryptid\" = " + regenerate);
		// Dev stands on a stone block with the wall at z -8 between it and the cryptid at z -20,
		// and Dev's hit starts the chase that must come through the wall.
		type("/setblock 0 65 0 stone");
		type("/tp Dev 0.5 66 0.5 180 0");
		type("/fill -3 65 -8 3 66 -8 " + wall);
		cryptid("0.5 65 -20", "");
		type("/damage @e[type=cryptid_vx:cryptid] 5 player_attack by Dev");
		ticks(300);
		int broken = firstPrinted("break effect minecraft:" + wall + " at 0 65 -8");
		// Two knocks must come before the first break at 0 65 -8, against the three that the door
		// takes in the test above.
		assertEquals(2, printed().subList(0, broken).stream().filter(l -> l.contains("sound minecraft:entity.zombie.attack_wooden_door")).count());
		// The upper wall block at the same x shows what the break leaves behind: a regen block
		// with regeneration on, air with it off.
		assertEquals(left, ForgeRegistries.BLOCKS.getKey(level().m_8055_(new BlockPos(0, 66, -8)).m_60734_()).toString());
		assertTrue(printedSince(broken).stream().anyMatch(l -> l.contains("damage player Dev")));
	}

	@Test
	void withoutRegenerationTheBrokenGlassIsGone() throws Exception {
		start();
		type("/setblock 2 65 -1 glass");
		CryptidEntity cryptid = cryptid("2.5 65 0.5", "DataChasing:true");
		cryptid.m_21557_(true);
		ticks(1);
		// With no config lines given to start(), a single chasing tick beside the glass must turn
		// it into air.
		assertTrue(level().m_8055_(new BlockPos(2, 65, -1)).m_60795_());
		assertTrue(printed("break effect minecraft:glass at 2 65 -1"));
	}

	@Test
	void outFromUnderACeilingOnFlatGroundItStopsClimbingHorizontally() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("-20.5 65 0.5", "DataHorizontalClimb:true");
		ticks(10);
		assertFalse(get(cryptid, CryptidEntity.DATA_HorizontalClimb));
		// On open flat ground the flag must clear within 10 ticks and the cryptid must stay at its
		// ground height of 65.
		assertEquals(65, cryptid.m_20186_(), 0.001);
	}

	@Test
	void theAIModeRunsEachTick() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("30.5 65 0.5", "");
		ticks(5);
		// With no DataAI given, five ticks must leave DATA_AIDisappearTimer at exactly 5, one for
		// each tick.
		assertEquals(5, get(cryptid, CryptidEntity.DATA_AIDisappearTimer));
	}

	@Test
	void nowAndThenItDripsAtItsHead() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("30.5 65 0.5", "");
		ticks(1500);
		// A y of 68.2 is the base of 65 plus 0.9 of a body about 3.6 blocks tall, the same height
		// whose half gives 66.8 in the death test.
		List<String> drips = printed().stream().filter(l -> l.contains("particles cryptid_vx:cryptid_drip_particle x1 at (30.5, 68.2, 0.5)")).toList();
		// The expected count is 1500 × 0.01 = 15, and the bounds of 2 to 40 leave room for chance.
		assertTrue(drips.size() >= 2 && drips.size() <= 40, drips.size() + " drips");
	}

	@Test
	void killedByThePlayerItSetsTheKillCooldownAndItsBodyGoesInAPuff() throws Exception {
		start();
		CryptidEntity cryptid = cryptid("3.5 65 0.5", "");
		type("/damage @e[type=cryptid_vx:cryptid] 200 player_attack by Dev");
		assertTrue(printed("death cryptid_vx:cryptid #"));
		assertTrue(printed("sound cryptid_vx:entity.cryptid.death"));
		assertEquals(CryptidEntityDiesProcedure.KILLED_SPAWN_COOLDOWN, CryptidVxModVariables.WorldVariables.get(level()).KilledSpawnCooldownTimer);
		// Vanilla removes a dead mob when its death time reaches 20 ticks. The puff must come only
		// with that removal, not at tick 19.
		ticks(19);
		assertFalse(cryptid.m_213877_());
		assertFalse(printed("particles minecraft:poof"));
		ticks(1);
		assertTrue(cryptid.m_213877_());
		// The 20 particles are centred at half the body height, 65 + 1.8 = 66.8.
		assertTrue(printed("particles minecraft:poof x20 at (3.5, 66.8, 0.5)"));
	}

	@Test
	void itComesBackWithItsStateAfterAStop() throws Exception {
		start();
		cryptid("30.5 65 0.5", "DataAI:7,Texture:\"cryptid_smile\",DataChasing:true");
		// After /stop, a new start() reloads the world, so these values come back only if the
		// cryptid saves them and reads them back with its data.
		type("/stop");
		start();
		CryptidEntity cryptid = all(CryptidEntity.class).get(0);
		assertEquals(7, get(cryptid, CryptidEntity.DATA_AI));
		assertEquals("cryptid_smile", cryptid.getTexture());
		assertTrue(get(cryptid, CryptidEntity.DATA_Chasing));
	}
}
