/*
 * Tests how the cryptid takes damage and how it hits: which damage starts a chase, what a hit does
 * to a player (throw, grab, or plain damage under the kill-chance rules), its damage to other mobs
 * and to a raised shield, hits cancelled during a special attack, the sprint slam, and its damage
 * immunities. Each test first calls start(), places cryptids through still or cryptid with NBT
 * data, and reads synced entity data with get. Most results are checked against the lines the game
 * prints, and a mark taken from printed().size() before an action limits a check to later output
 * through printedSince.
 */
package net.aldaro.cryptidvx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.aldaro.cryptidvx.entity.CryptidArmEntity;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

class AttacksTest extends GameTest {
	/** A waiting cryptid that does not move by itself. */
	private CryptidEntity still(String at, String data) {
		CryptidEntity cryptid = cryptid(at, data);
		cryptid.m_21557_(true);
		return cryptid;
	}

	@Test
	void aSurvivalPlayerWhoHitsTheCryptidIsChasedACreativeOneIsNot() throws Exception {
		start();
		CryptidEntity hit = still("4.5 65 0.5", "");
		type("/damage @e[type=cryptid_vx:cryptid] 1 player_attack by Dev");
		assertTrue(get(hit, CryptidEntity.DATA_Chasing));
		assertEquals("Dev", get(hit, CryptidEntity.DATA_ChaseHurtTarget));
		// The first cryptid is removed and a tick is run, so the second /damage, which targets
		// every cryptid, reaches only the new one.
		hit.m_146870_();
		ticks(1);
		CryptidEntity other = still("4.5 65 0.5", "");
		// The same hit from a creative-mode player must leave DATA_Chasing false.
		type("/gamemode creative");
		type("/damage @e[type=cryptid_vx:cryptid] 1 player_attack by Dev");
		assertFalse(get(other, CryptidEntity.DATA_Chasing));
	}

	/** One hit of the cryptid on the player at full health: what it did. */
	private String hit(CryptidEntity cryptid, float health) {
		ServerPlayer player = Main.player();
		player.m_21153_(health);
		int mark = printed().size();
		cryptid.m_7327_(player);
		// A throw or grab counter above zero wins; otherwise the regex cuts a printed line such as
		// "damage player Dev 10.0 (cryptid_damage)" down to "10.0 cryptid_damage", and "none"
		// means nothing was printed.
		String outcome = get(cryptid, CryptidEntity.DATA_ThrowingPlayer) > 0 ? "throw"
				: get(cryptid, CryptidEntity.DATA_GrabbingPlayer) > 0 ? "grab"
						: printedSince(mark).stream().filter(l -> l.contains("damage player Dev")).map(l -> l.replaceAll(".*Dev ([0-9.]+) \\((\\w+)\\).*", "$1 $2")).findFirst().orElse("none");
		// Clearing both counters ends any special attack, so the next call starts from a plain
		// state.
		for (EntityDataAccessor<Integer> busy : List.of(CryptidEntity.DATA_ThrowingPlayer, CryptidEntity.DATA_GrabbingPlayer))
			cryptid.m_20088_().m_135381_(busy, 0);
		// Eleven ticks let the player's short post-hit invulnerability pass before the next hit.
		ticks(11);
		return outcome;
	}

	@Test
	void itsHitsOnAPlayerThrowGrabOrFollowTheKillChanceRule() throws Exception {
		start();
		// A cryptid with DATA_CanCryptidKillPlayer at 3 must deal 10.0 with each plain hit on a
		// player at 20 health.
		CryptidEntity cryptid = still("1.5 65 0.5", "DataCanCryptidKillPlayer:3");
		int throwsSeen = 0, grabs = 0;
		for (int i = 0; i < 300; i++) {
			String outcome = hit(cryptid, 20);
			if (outcome.equals("throw"))
				throwsSeen++;
			else if (outcome.equals("grab"))
				grabs++;
			else
				assertEquals("10.0 cryptid_damage", outcome);
		}
		// Three hundred random hits make it near certain that both throws and grabs appear, and
		// the sum under 150 checks that they stay below half of all hits.
		assertTrue(throwsSeen > 0 && grabs > 0 && throwsSeen + grabs < 150, throwsSeen + " throws, " + grabs + " grabs");

		// With the world's CanKillPlayerTimer set, the same plain hit at 20 health must deal 5.0
		// instead of 10.0.
		CryptidVxModVariables.MapVariables.get(level()).CanKillPlayerTimer = 3600;
		String outcome;
		// The kind of hit is random, so throws and grabs are retried until a plain hit shows.
		do
			outcome = hit(cryptid, 20);
		while (outcome.equals("throw") || outcome.equals("grab"));
		assertEquals("5.0 cryptid_damage", outcome);

		// With the value 7 and health 18, the plain hit must deal 9.0, half the health, and start
		// the disappear event, which is checked to be 0 beforehand.
		cryptid.m_20088_().m_135381_(CryptidEntity.DATA_CanCryptidKillPlayer, 7);
		assertEquals(0, get(cryptid, CryptidEntity.DATA_DisappearEventTimer));
		do
			outcome = hit(cryptid, 18);
		while (outcome.equals("throw") || outcome.equals("grab"));
		assertEquals("9.0 cryptid_damage", outcome);
		assertTrue(get(cryptid, CryptidEntity.DATA_DisappearEventTimer) >= 1);
	}

	@Test
	void otherMobsTakeFiveBigOnesSeventyAndABlockingShieldIsWornAndCooledDown() throws Exception {
		start();
		CryptidEntity cryptid = still("1.5 65 0.5", "");
		type("/summon cryptid_vx:cryptid_arm 2.5 65 0.5");
		CryptidArmEntity arm = all(CryptidArmEntity.class).get(0);
		cryptid.m_7327_(arm);
		// After one hit the arm's health must be 5. The other cryptid's hit is checked through its
		// printed damage line, with the exact amount 68.9.
		assertEquals(5, arm.m_21223_(), 0.001);
		CryptidEntity big = still("2.5 65 2.5", "");
		cryptid.m_7327_(big);
		assertTrue(printed("damage cryptid_vx:cryptid #" + big.m_19879_() + " 68.9 (cryptid_damage)"));

		ServerPlayer player = Main.player();
		ItemStack shield = new ItemStack(new ShieldItem(336), 1);
		player.m_21008_(InteractionHand.OFF_HAND, shield);
		// The shield is raised in the off hand before the hit. The hit must leave health at 20,
		// put the shield item on cooldown and give the shield one point of damage.
		player.m_6672_(InteractionHand.OFF_HAND);
		cryptid.m_7327_(player);
		assertEquals(20, player.m_21223_(), 0.001);
		assertTrue(player.m_36335_().m_41519_(shield.m_41720_()));
		assertEquals(1, shield.m_41773_());
	}

	@Test
	void normalHitsAreCancelledWhileItIsBusyWithASpecialAttack() throws Exception {
		start();
		// A nonzero slam counter must make a normal hit print no damage and leave the player at 20
		// health.
		CryptidEntity cryptid = still("1.5 65 0.5", "DataSlamingPlayer:5");
		int mark = printed().size();
		cryptid.m_7327_(Main.player());
		assertFalse(printedSince(mark).stream().anyMatch(l -> l.contains("damage player Dev")));
		assertEquals(20, Main.player().m_21223_(), 0.001);
	}

	@Test
	void theSprintSlamHurtsThePlayerThenTheCryptidRunsOffAndIsGone() throws Exception {
		start();
		// The time 13000 puts the world at night before the cryptid is summoned 30 blocks north
		// with AI mode 4 and its sprint slam begun.
		type("/time set 13000");
		type("/summon cryptid_vx:cryptid 0.5 65 -30 {DataAI:4,DataSprintSlam:1}");
		ticks(400);
		// The damage line must follow the first slamming animation, and after 400 ticks no cryptid
		// may remain.
		int slam = firstPrinted("animation.cryptid.slamming");
		assertTrue(printedSince(slam).stream().anyMatch(l -> l.contains("damage player Dev") && l.contains("(cryptid_damage)")));
		assertTrue(printed("sound cryptid_vx:entity.cryptid.run_scream"));
		assertTrue(all(CryptidEntity.class).isEmpty());
		// a sprint that never reaches the player runs off, away from the player to its south, and is gone as well
		type("/summon cryptid_vx:cryptid 0.5 65 -100 {DataAI:0,DataSprintSlam:399}");
		CryptidEntity away = all(CryptidEntity.class).get(0);
		ticks(250);
		// Removal alone is not enough: its z must be below the -100 it started at, which means it
		// moved further north.
		assertTrue(away.m_213877_() && away.m_20189_() < -100, "z " + away.m_20189_());
	}

	@Test
	void itIsImmuneToItsDamageTypesButNotToThePlayersBlows() throws Exception {
		start();
		CryptidEntity cryptid = still("4.5 65 0.5", "");
		for (String type : new String[] { "in_fire", "fall", "cactus", "drown", "lightning_bolt", "falling_anvil", "dragon_breath", "wither", "wither_skull" })
			type("/damage @e[type=cryptid_vx:cryptid] 5 " + type);
		// Nine hits of 5 from the listed types must leave health at 150, while a generic hit must
		// lower it.
		assertEquals(150, cryptid.m_21223_(), 0.001);
		type("/damage @e[type=cryptid_vx:cryptid] 5 generic");
		assertTrue(cryptid.m_21223_() < 150);
	}
}
