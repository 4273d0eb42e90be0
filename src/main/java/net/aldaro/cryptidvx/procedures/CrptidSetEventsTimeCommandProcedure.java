/*
 * Handles a command by storing its double argument "eventstime" as the executing entity's
 * CryptidEventsTimer player variable and then syncing it.
 */
package net.aldaro.cryptidvx.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class CrptidSetEventsTimeCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		double customamount = 0;
		// getDouble throws if the command defines no double argument with exactly this name.
		customamount = DoubleArgumentType.getDouble(arguments, "eventstime");
		{
			final double _setval = customamount;
			// An entity without the player-variables capability makes ifPresent do nothing, so the
			// value is dropped without error; syncPlayerVariables runs after the write, so the
			// sync sends the new value.
			entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CryptidEventsTimer = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
