/*
 * Shows the command's entity the balance of the player named by the "Player" argument. The
 * argument is resolved once as a check. Then the anonymous getEntity resolves it again, and
 * PlayerVariables.PlayerBalanceFHSU is read from that player's capability.
 */
package net.torroto.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.torroto.network.TorroToModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class BalancePProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// If the lookup throws, the exception message goes to the command entity and the method
		// returns before anything reads the target.
		try {
			EntityArgument.m_91452_(arguments, "Player");
		} catch (CommandSyntaxException e) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(e.getMessage()), true);
			return;
		}
		// When the target lacks the capability, orElse reads a fresh PlayerVariables default
		// instead, so the message still shows a number.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" balance: $" + ((new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "Player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity()).getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU), true);
	}
}
