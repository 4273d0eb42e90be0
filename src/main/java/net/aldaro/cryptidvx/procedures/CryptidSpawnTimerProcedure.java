/*
 * Drives the cryptid spawn cycle from the overworld's end-of-tick event. Each run mirrors the
 * overworld's day state into IsDaytime and latches HasOneDayPassed. Unless the first-day config
 * holds it back, it then counts down CryptidSpawnTimer, rolls CryptidSpawnChance near the end of
 * each countdown, and advances two capped timers. A kill cooldown pauses all of these except its
 * own countdown.
 */
package net.aldaro.cryptidvx.procedures;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.configuration.CryptidConfigConfiguration;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

@Mod.EventBusSubscriber
public class CryptidSpawnTimerProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Only the END phase of the level matching Level.OVERWORLD is handled, so other dimensions
		// add no extra ticks.
		if (event.phase == TickEvent.Phase.END && event.level.m_46472_() == Level.OVERWORLD) {
			execute(event, event.level);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (world instanceof ServerLevel _level) {
			LevelAccessor _worldorig = world;
			// Day state is read from the overworld even when another ServerLevel is passed. The
			// world variable is restored afterwards, so the spawn logic uses the caller's level.
			world = _level.getServer().getLevel(Level.OVERWORLD);
			if (world != null) {
				// IsDaytime is written and synced only when it differs from isDay, so sync does
				// not run every tick.
				if (((world instanceof Level _lvl0 && _lvl0.isDay()) == true) && (CryptidVxModVariables.WorldVariables.get(world).IsDaytime == false)) {
					CryptidVxModVariables.WorldVariables.get(world).IsDaytime = true;
					CryptidVxModVariables.WorldVariables.get(world).syncData(world);
				} else if (((world instanceof Level _lvl1 && _lvl1.isDay()) == false) && (CryptidVxModVariables.WorldVariables.get(world).IsDaytime == true)) {
					CryptidVxModVariables.WorldVariables.get(world).IsDaytime = false;
					CryptidVxModVariables.WorldVariables.get(world).syncData(world);
				}
				// Set once when dayTime passes 24000; nothing here clears it.
				if (world.dayTime() > 24000 && CryptidVxModVariables.WorldVariables.get(world).HasOneDayPassed == false) {
					CryptidVxModVariables.WorldVariables.get(world).HasOneDayPassed = true;
					CryptidVxModVariables.WorldVariables.get(world).syncData(world);
				}
			}
			world = _worldorig;
		}
		// With DONT_SPAWN_CRYPTID_ON_FIRST_DAY on, no timer moves, including the cooldown, until
		// HasOneDayPassed is set.
		if ((CryptidConfigConfiguration.DONT_SPAWN_CRYPTID_ON_FIRST_DAY.get() == true && CryptidVxModVariables.WorldVariables.get(world).HasOneDayPassed == true) || CryptidConfigConfiguration.DONT_SPAWN_CRYPTID_ON_FIRST_DAY.get() == false) {
			if (CryptidVxModVariables.WorldVariables.get(world).KilledSpawnCooldownTimer == 0) {
				if (CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer > 0) {
					// Rolled on each tick the timer is in (15, 20], so the last roll wins. A
					// configured chance of 1 forces 1. Otherwise chance 10 gives 0 to 10 at night
					// and 0 to 30 by day.
					if (CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer <= 20 && CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer > 15 && !CryptidVxModVariables.WorldVariables.get(world).IsDaytime) {
						CryptidVxModVariables.WorldVariables.get(world).CryptidSpawnChance = CryptidConfigConfiguration.CRYPTID_SPAWN_CHANCE.get() == 1 ? 1 : Mth.nextInt(RandomSource.create(), 0, (int) ((double) CryptidConfigConfiguration.CRYPTID_SPAWN_CHANCE.get()));
						CryptidVxModVariables.WorldVariables.get(world).syncData(world);
					} else if (CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer <= 20 && CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer > 15 && CryptidVxModVariables.WorldVariables.get(world).IsDaytime) {
						CryptidVxModVariables.WorldVariables.get(world).CryptidSpawnChance = CryptidConfigConfiguration.CRYPTID_SPAWN_CHANCE.get() == 1 ? 1 : Mth.nextInt(RandomSource.create(), 0, (int) ((double) CryptidConfigConfiguration.CRYPTID_SPAWN_CHANCE.get() * 3));
						CryptidVxModVariables.WorldVariables.get(world).syncData(world);
					}
					CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer = CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer - 1;
					CryptidVxModVariables.MapVariables.get(world).syncData(world);
				}
				// Refilled in the same tick it reaches 0, from min * 20 to max * 20 inclusive, so
				// a config of 60 and 120 gives 1200 to 2400. Mth.nextInt returns min if min is not
				// below max.
				if (CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer == 0) {
					CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer = Mth.nextInt(RandomSource.create(), (int) ((double) CryptidConfigConfiguration.CRYPTID_SPAWNTIME_MIN.get() * 20), (int) ((double) CryptidConfigConfiguration.CRYPTID_SPAWNTIME_MAX.get() * 20));
					CryptidVxModVariables.MapVariables.get(world).syncData(world);
				}
				if (CryptidVxModVariables.MapVariables.get(world).CanKillPlayerTimer < 60 * 60) {
					CryptidVxModVariables.MapVariables.get(world).CanKillPlayerTimer = CryptidVxModVariables.MapVariables.get(world).CanKillPlayerTimer + 1;
					CryptidVxModVariables.MapVariables.get(world).syncData(world);
				}
				// Capped at 33600 (2100 * 16), which sits in the spawn procedure's top band of
				// 16800 and above.
				if (CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer < 2100 * 16) {
					CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer = CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer + 1;
					CryptidVxModVariables.MapVariables.get(world).syncData(world);
				}
			}
			// Checked after the block above, so a cooldown of 1 drops to 0 here and the other
			// timers resume on the next tick.
			if (CryptidVxModVariables.WorldVariables.get(world).KilledSpawnCooldownTimer > 0) {
				CryptidVxModVariables.WorldVariables.get(world).KilledSpawnCooldownTimer = CryptidVxModVariables.WorldVariables.get(world).KilledSpawnCooldownTimer - 1;
				CryptidVxModVariables.WorldVariables.get(world).syncData(world);
			}
		}
	}
}
