package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class CryptidEntityDiesProcedure {
	/** After the cryptid is killed none spawns for one in-game day: 24000 ticks, 20 minutes. */
	public static final double KILLED_SPAWN_COOLDOWN = 24000;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		// Every kill restarts the full cooldown, whatever is left of it; the position and the
		// killer are not used.
		CryptidVxModVariables.WorldVariables.get(world).KilledSpawnCooldownTimer = KILLED_SPAWN_COOLDOWN;
		CryptidVxModVariables.WorldVariables.get(world).syncData(world);
	}
}
