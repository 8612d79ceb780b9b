/*
 * Registers the /Balance command with one required player argument; running it hands the whole
 * context, which holds that argument under the name Player, together with the calling entity to
 * BalancePProcedure, and always reports 0 to the dispatcher.
 */
package net.torroto.command;

import net.torroto.procedures.BalancePProcedure;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.Commands;

@Mod.EventBusSubscriber
public class BalanceCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("Balance").then(Commands.m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
			Entity entity = arguments.getSource().m_81373_();
			BalancePProcedure.execute(arguments, entity);
			return 0;
		})));
	}
}
