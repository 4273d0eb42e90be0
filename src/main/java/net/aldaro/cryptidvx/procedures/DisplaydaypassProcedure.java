/*
 * Builds a display string by appending the world's HasOneDayPassed value, read through
 * CryptidVxModVariables.WorldVariables.get(world), to the label "One Day Passed: ".
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class DisplaydaypassProcedure {
	public static String execute(LevelAccessor world) {
		return "One Day Passed: " + (CryptidVxModVariables.WorldVariables.get(world).HasOneDayPassed);
	}
}
