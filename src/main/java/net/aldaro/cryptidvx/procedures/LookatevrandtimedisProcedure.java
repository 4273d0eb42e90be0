/*
 * Builds a label from LookAtEventRandomTimer, read from MapVariables rather than WorldVariables,
 * which "#####" prints as a whole number without fraction digits.
 */
package net.aldaro.cryptidvx.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class LookatevrandtimedisProcedure {
	public static String execute(LevelAccessor world) {
		return "AI & Look Events Probability Timer: "
				+ (new DecimalFormat("#####").format((CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer)));
	}
}
