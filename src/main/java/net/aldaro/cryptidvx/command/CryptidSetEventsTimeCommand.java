/*
 * Adds the cryptidseteventstime command, gated by m_6761_(4). Its one double argument, eventstime,
 * is passed along with the executing entity to CrptidSetEventsTimeCommandProcedure, which reads
 * the value from the arguments itself.
 */
package net.aldaro.cryptidvx.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.procedures.CrptidSetEventsTimeCommandProcedure;

@Mod.EventBusSubscriber
public class CryptidSetEventsTimeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("cryptidseteventstime").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("eventstime", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The entity is passed on as m_81373_ returns it. The procedure is responsible
					// for sources that have no entity.
					Entity entity = arguments.getSource().m_81373_();
					CrptidSetEventsTimeCommandProcedure.execute(arguments, entity);
					// Returns 0 no matter what the procedure did.
					return 0;
				})));
	}
}
