/*
 * Handles a command that stores its devoverlay boolean argument in the world's map variables as
 * cdev_overlay.
 */
package net.aldaro.cryptidvx.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class CryptidDevOverlayCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		CryptidVxModVariables.MapVariables.get(world).cdev_overlay = BoolArgumentType.getBool(arguments, "devoverlay");
		// syncData runs after the assignment, so it carries the new value.
		CryptidVxModVariables.MapVariables.get(world).syncData(world);
	}
}
