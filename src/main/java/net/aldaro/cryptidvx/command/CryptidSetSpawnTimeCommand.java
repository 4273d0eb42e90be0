/*
 * Adds the cryptidsetspawntime command, gated by m_6761_(4). Its one double argument, spawntime,
 * reaches CryptidSetSpawnTimeCommandProcedure together with the source's level, and the procedure
 * reads the value from the arguments.
 */
package net.aldaro.cryptidvx.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.procedures.CryptidSetSpawnTimeCommandProcedure;

@Mod.EventBusSubscriber
public class CryptidSetSpawnTimeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("cryptidsetspawntime").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("spawntime", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The level, not an entity, is passed here, so the command works the same from
					// any source that has a level.
					Level world = arguments.getSource().getUnsidedLevel();
					CryptidSetSpawnTimeCommandProcedure.execute(world, arguments);
					return 0;
				})));
	}
}
