/*
 * Handles a command that overwrites the world's CryptidSpawnTimer with its spawntime double
 * argument and syncs it.
 */
package net.aldaro.cryptidvx.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class CryptidSetSpawnTimeCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// The value counts in ticks, since CryptidSpawnTimerProcedure lowers it by 1 on each
		// overworld tick it runs.
		CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer = DoubleArgumentType.getDouble(arguments, "spawntime");
		CryptidVxModVariables.MapVariables.get(world).syncData(world);
	}
}
