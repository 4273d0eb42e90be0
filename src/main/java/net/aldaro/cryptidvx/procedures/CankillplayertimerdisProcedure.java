/*
 * Builds a display line from this world's CanKillPlayerTimer map variable; the pattern "#####"
 * shows no fraction, so 12.6 is shown as 13.
 */
package net.aldaro.cryptidvx.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class CankillplayertimerdisProcedure {
	public static String execute(LevelAccessor world) {
		return "Higher Kill Chance Timer: "
				+ new DecimalFormat("#####").format((CryptidVxModVariables.MapVariables.get(world).CanKillPlayerTimer));
	}
}
