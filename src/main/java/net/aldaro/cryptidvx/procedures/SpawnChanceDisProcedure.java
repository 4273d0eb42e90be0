/*
 * Builds the display label for the world's CryptidSpawnChance, formatted with no decimals, so 12.6
 * gives "Spawn Chance: 13".
 */
package net.aldaro.cryptidvx.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class SpawnChanceDisProcedure {
	public static String execute(LevelAccessor world) {
		return "Spawn Chance: " + new DecimalFormat("#####").format((CryptidVxModVariables.WorldVariables.get(world).CryptidSpawnChance));
	}
}
