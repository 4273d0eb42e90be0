package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.cryptidvx.configuration.CryptidConfigConfiguration;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.init.CryptidVxModParticleTypes;

/** Runs the cryptid's behaviour each tick on the server: its target, its look events, its sprint, its chase, its AI and events, and its drips. */
public class CryptidTickEventHandlerProcProcedure {
	/** The look events that DATA_LookedAtEventRandomizer (1 to 7) names, in its order; each is started by setting it to 1. */
	public static final EntityDataAccessor<Integer>[] LOOK_EVENTS = new EntityDataAccessor[] { CryptidEntity.DATA_ConcealSelf, CryptidEntity.DATA_PeekFromBehind, CryptidEntity.DATA_DropDownScare,
			CryptidEntity.DATA_RunAwayAppearBehind, CryptidEntity.DATA_SprintDisappear, CryptidEntity.DATA_JumpUp, CryptidEntity.DATA_ScreamTimer };
	/** How long the cryptid stays hidden after a conceal starts: 10 seconds. */
	public static final int CONCEAL_TICKS = 200;
	/** A chase minute of the config, "minutes and a bit over, so like 1:15". */
	public static final int CHASE_MINUTE_TICKS = 1500;
	/** The sprint away ends here and the cryptid disappears. */
	public static final int SPRINT_DISAPPEAR_END = 590;
	/** The chance each tick that it drips: one in a hundred, about every 5 seconds. */
	public static final double DRIP_CHANCE = 0.01;

	/**
	 * Returns at once for anything but a CryptidEntity or when world.m_5776_() is true. x, y, z
	 * are used as the cryptid's position throughout.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof CryptidEntity cryptid) || world.m_5776_())
			return;
		SynchedEntityData data = cryptid.m_20088_();
		// 1. the target: the nearest survival or adventure player within 160 blocks, the side it stands on, and whether it looks at the cryptid
		Vec3 _center = new Vec3(x, y, z);
		// The box reaches 160 blocks along each axis, so its corners lie farther than 160 away.
		// The nearest player is picked by squared distance.
		Player target = world.m_6443_(Player.class, new AABB(_center, _center).m_82400_(160), CryptidTickEventHandlerProcProcedure::isSurvivalOrAdventure).stream()
				.min(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).orElse(null);
		data.m_135381_(CryptidEntity.DATA_WalkTarget, target == null ? "" : target.m_5446_().getString());
		double dx = target == null ? 0 : target.m_20185_() - x;
		double dz = target == null ? 0 : target.m_20189_() - z;
		// The larger horizontal offset picks the axis, and a tie goes to z. With a target exactly
		// one side flag is set. Example: dx = -10, dz = 0 sets only West. With no target all four
		// end false.
		boolean alongX = Math.abs(dx) > Math.abs(dz);
		data.m_135381_(CryptidEntity.DATA_PlayerEast, target != null && alongX && dx > 0);
		data.m_135381_(CryptidEntity.DATA_PlayerWest, target != null && alongX && dx <= 0);
		data.m_135381_(CryptidEntity.DATA_PlayerSouth, target != null && !alongX && dz > 0);
		// A player straight above or below (dx = dz = 0) counts as North.
		data.m_135381_(CryptidEntity.DATA_PlayerNorth, target != null && !alongX && dz <= 0);
		data.m_135381_(CryptidEntity.DATA_IsBeingSeen, target != null && isLookingAt(target, cryptid));
		// 2. the look event cooldown
		if (data.m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) > 0)
			data.m_135381_(CryptidEntity.DATA_RandomLookEventCooldown, data.m_135370_(CryptidEntity.DATA_RandomLookEventCooldown) - 1);
		// 3. the look event the AI rolled starts once the player sees the cryptid
		int event = data.m_135370_(CryptidEntity.DATA_LookedAtEventRandomizer);
		// A rolled event waits until the player sees the cryptid. A roll outside 1 to 7 starts
		// nothing and is left as it is.
		if (event >= 1 && event <= LOOK_EVENTS.length && data.m_135370_(CryptidEntity.DATA_IsBeingSeen)) {
			data.m_135381_(LOOK_EVENTS[event - 1], 1);
			// Clearing the roll makes the event start once rather than on every tick the cryptid
			// is seen.
			data.m_135381_(CryptidEntity.DATA_LookedAtEventRandomizer, 0);
			if (LOOK_EVENTS[event - 1] == CryptidEntity.DATA_ConcealSelf)
				data.m_135381_(CryptidEntity.DATA_ConcealSelfTimer, CONCEAL_TICKS);
		}
		// This runs on every tick while the flag is set, not only on the tick the conceal starts.
		if (data.m_135370_(CryptidEntity.DATA_ConcealSelf) != 0)
			ConcealBehindBlocksProcedure.execute(world, x, y, z, entity);
		// The timer counts down in the same tick it is set, so after the starting tick it reads
		// 199.
		if (data.m_135370_(CryptidEntity.DATA_ConcealSelfTimer) > 0)
			data.m_135381_(CryptidEntity.DATA_ConcealSelfTimer, data.m_135370_(CryptidEntity.DATA_ConcealSelfTimer) - 1);
		// 4. the sprint away, then the disappearance
		int sprint = data.m_135370_(CryptidEntity.DATA_SprintDisappear);
		// The counter rises from 1 by one each tick. Example: starting at 1, the 589th tick writes
		// 590, and the sprint ends.
		if (sprint > 0) {
			data.m_135381_(CryptidEntity.DATA_SprintDisappear, sprint + 1);
			// With no target, or a player at the same x and z, there is no direction to run. The
			// navigation is then left as it was.
			if (target != null && (dx != 0 || dz != 0)) {
				Vec3 away = new Vec3(-dx, 0, -dz).m_82541_();
				// Aims 120 blocks straight away from the player on the horizontal plane, at speed
				// 2.7. It re-aims every tick.
				cryptid.m_21573_().m_26519_(x + away.f_82479_ * 120, y, z + away.f_82481_ * 120, 2.7);
			}
			if (sprint + 1 >= SPRINT_DISAPPEAR_END) {
				data.m_135381_(CryptidEntity.DATA_SprintDisappear, 0);
				data.m_135381_(CryptidEntity.DATA_DisappearEventTimer, 1);
			}
		}
		// 5. the chase lasts a length rolled between the config's min and max
		if (data.m_135370_(CryptidEntity.DATA_Chasing)) {
			// The timer rises before it is compared, so the length is rolled on the first chasing
			// tick.
			data.m_135381_(CryptidEntity.DATA_ChaseTimer, data.m_135370_(CryptidEntity.DATA_ChaseTimer) + 1);
			if (data.m_135370_(CryptidEntity.DATA_ChaseTimer) == 1)
				data.m_135381_(CryptidEntity.DATA_ChaseAmountRandomizer, Mth.m_216271_(RandomSource.m_216327_(), (int) (CryptidConfigConfiguration.CRYPTID_CHASETIME_MIN.get() * CHASE_MINUTE_TICKS),
						(int) (CryptidConfigConfiguration.CRYPTID_CHASETIME_MAX.get() * CHASE_MINUTE_TICKS)));
			// With a roll of 30, chasing is cleared on the 30th chasing tick, and the
			// disappearance starts.
			if (data.m_135370_(CryptidEntity.DATA_ChaseTimer) >= data.m_135370_(CryptidEntity.DATA_ChaseAmountRandomizer)) {
				data.m_135381_(CryptidEntity.DATA_Chasing, false);
				data.m_135381_(CryptidEntity.DATA_ChaseTimer, 0);
				data.m_135381_(CryptidEntity.DATA_DisappearEventTimer, 1);
			}
		}
		// 6. the AI mode, the events, and breaking through while chasing
		switch (data.m_135370_(CryptidEntity.DATA_AI)) {
			case 0 -> CryptidAI0ProcProcedure.execute(world, x, y, z, entity);
			case 1 -> CryptidAI1ProcProcedure.execute(world, x, y, z, entity);
			case 2 -> CryptidAI2ProcProcedure.execute(world, x, y, z, entity);
			case 3 -> CryptidAI3ProcProcedure.execute(world, x, y, z, entity);
			case 4 -> CryptidAI4ProcProcedure.execute(world, x, y, z, entity);
			case 5 -> CryptidAI5ProcProcedure.execute(world, x, y, z, entity);
			case 6 -> CryptidAI6ProcProcedure.execute(world, x, y, z, entity);
			case 7 -> CryptidAI7ProcProcedure.execute(world, x, y, z, entity);
			case 8 -> CryptidAI8ProcProcedure.execute(world, x, y, z, entity);
			case 9 -> CryptidAI9ProcProcedure.execute(world, x, y, z, entity);
			default -> {
			}
		}
		// These run on every tick, in this order, whatever the AI mode is.
		ScreamStandEventProcedure.execute(world, x, y, z, entity);
		ScreamGrabEventProcedure.execute(world, x, y, z, entity);
		ThrowingEventProcedure.execute(world, x, y, z, entity);
		SlammingEventProcedure.execute(world, x, y, z, entity);
		ShakingEventProcedure.execute(world, x, y, z, entity);
		DropDownScareProcedure.execute(world, x, y, z, entity);
		RunAwayAppearBehindProcedure.execute(world, x, y, z, entity);
		SprintSlamProcedure.execute(world, x, y, z, entity);
		PacingProcedure.execute(world, x, y, z, entity);
		JumpUpProcedure.execute(world, x, y, z, entity);
		PeekFromBehindBlocksProcedure.execute(world, x, y, z, entity);
		PlayerInViewEventProcedure.execute(world, x, y, z, entity);
		DisappearEventProcedure.execute(world, x, y, z, entity);
		CryptidClimbProcProcedure.execute(world, x, y, z, entity);
		CryptidSneakProcProcedure.execute(world, x, y, z, entity);
		SwimmingAIProcedure.execute(world, x, y, z, entity);
		// Chasing is read again here, so a chase that ended in step 5 breaks nothing this tick.
		if (data.m_135370_(CryptidEntity.DATA_Chasing)) {
			CryptidBreakDoorsProcedure.execute(world, x, y, z, entity);
			if (CryptidConfigConfiguration.REGENERATE_BLOCKS.get()) {
				CryptidBreakGlassProcProcedure.execute(world, x, y, z);
				CryptidBreakBlockTypesProcProcedure.execute(world, x, y, z, entity);
			} else {
				CryptidDestroyGlassProcProcedure.execute(world, x, y, z);
				CryptidDestroyBlockTypesProcProcedure.execute(world, x, y, z, entity);
			}
		}
		// 7. now and then it drips
		if (Math.random() < DRIP_CHANCE && world instanceof ServerLevel _level)
			_level.m_8767_((SimpleParticleType) CryptidVxModParticleTypes.CRYPTID_DRIP_PARTICLE.get(), x, y + entity.m_20206_() * 0.9, z, 1, 0.2, 0, 0.2, 0);
	}

	/**
	 * Spectators, creative players and any Player that is not a ServerPlayer are never targeted.
	 */
	private static boolean isSurvivalOrAdventure(Player player) {
		return player instanceof ServerPlayer _serverPlayer && (_serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL || _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE);
	}

	/** The same 30 degree cone and line of sight that PlayerInViewEventProcedure tests, from the player's eyes. */
	private static boolean isLookingAt(Player player, Entity entity) {
		Vec3 toEntity = entity.m_20182_().m_82546_(player.m_146892_()).m_82541_();
		// 0.866 is the cosine of 30 degrees. The vector aims at the entity's position, not at its
		// eyes.
		return player.m_20154_().m_82541_().m_82526_(toEntity) > 0.866 && player.m_142582_(entity);
	}
}
