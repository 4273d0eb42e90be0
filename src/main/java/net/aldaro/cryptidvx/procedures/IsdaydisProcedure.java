/*
 * Returns "IsDay: " followed by the IsDaytime flag from the world variables of the given level.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class IsdaydisProcedure {
	public static String execute(LevelAccessor world) {
		return ("IsDay: " + CryptidVxModVariables.WorldVariables.get(world).IsDaytime);
	}
}
