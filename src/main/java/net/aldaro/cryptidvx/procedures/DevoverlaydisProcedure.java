/*
 * Returns the map-level cdev_overlay flag that CryptidDevOverlayCommandProcedure sets.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class DevoverlaydisProcedure {
	public static boolean execute(LevelAccessor world) {
		return CryptidVxModVariables.MapVariables.get(world).cdev_overlay;
	}
}
