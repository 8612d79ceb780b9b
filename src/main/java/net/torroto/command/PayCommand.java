/*
 * Registers /Pay as a player argument followed by a double amount; only the full form carries an
 * executor, so /Pay with just a name is incomplete. The context passed to PayPProcedure holds both
 * values under Player and Amount, and the result is always 0.
 */
package net.torroto.command;

import net.torroto.procedures.PayPProcedure;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.Commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;

@Mod.EventBusSubscriber
public class PayCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("Pay")
				.then(Commands.m_82129_("Player", EntityArgument.m_91466_()).then(Commands.m_82129_("Amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Entity entity = arguments.getSource().m_81373_();
					PayPProcedure.execute(arguments, entity);
					return 0;
				}))));
	}
}
