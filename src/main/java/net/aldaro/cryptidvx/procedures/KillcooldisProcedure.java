/*
 * Builds a label from the world's KilledSpawnCooldownTimer, which "#####" prints as a whole number
 * with no fraction digits or grouping, so 12.5 becomes "12" under half-even rounding.
 */
package net.aldaro.cryptidvx.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class KillcooldisProcedure {
	public static String execute(LevelAccessor world) {
		return "Kill Cooldown: " + (new DecimalFormat("#####")
				.format((CryptidVxModVariables.WorldVariables.get(world).KilledSpawnCooldownTimer)));
	}
}
