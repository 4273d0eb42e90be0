/*
 * Builds the text "Events: " plus the player's CryptidEventsTimer with no decimals, using default
 * PlayerVariables when the capability is missing and returning an empty string for a null entity.
 */
package net.aldaro.cryptidvx.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class EventstimedisProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("Events: " + new DecimalFormat("#####").format((entity
				.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer));
	}
}
