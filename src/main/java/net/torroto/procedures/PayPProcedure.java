/*
 * Moves the "Amount" argument from the command's entity to the player named by the "Player"
 * argument. The sender's PlayerBalanceFHSU is lowered and synced first, then the target's is
 * raised and synced, and each side gets a message. For example, with a balance of 20, paying 19.5
 * leaves 0.5 and adds 19.5 to the target.
 */
package net.torroto.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.torroto.network.TorroToModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PayPProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Zero and negative amounts go straight to the final else branch.
		if (DoubleArgumentType.getDouble(arguments, "Amount") > 0) {
			// The comparison is strict, so the balance must exceed the amount: with a balance of
			// 20, paying 20 goes to the "not enough money" branch. A sender without the capability
			// is compared using a fresh PlayerVariables default.
			if ((entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU > DoubleArgumentType
							.getDouble(arguments, "Amount")) {
				// The target is looked up before the sender is debited, so a payment to a player
				// who is not found takes no money.
				try {
					EntityArgument.m_91452_(arguments, "Player");
				} catch (CommandSyntaxException e) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(e.getMessage()), true);
					return;
				}
				{
					// The new sender balance is stored only through ifPresent, so the debit takes
					// effect only for an entity that has the capability.
					double _setval = (entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU
							- DoubleArgumentType.getDouble(arguments, "Amount");
					entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PlayerBalanceFHSU = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The target is resolved afresh for each read, write and sync.
					double _setval = ((new Object() {
						// Each getEntity resolves "Player" again and returns null if that throws.
						// The check before the debit has already returned on failure, so these
						// lookups run only after one has succeeded.
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "Player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity()).getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU
							+ DoubleArgumentType.getDouble(arguments, "Amount");
					(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "Player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity()).getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PlayerBalanceFHSU = _setval;
								capability.syncPlayerVariables((new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "Player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
											return null;
										}
									}
								}.getEntity()));
							});
				}
				// If sender and target are the same player, the credit reads the already debited
				// value: B - A + A gives back B, so the balance ends where it started.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							"You Have Sent : $" + DoubleArgumentType.getDouble(arguments, "Amount")), true);
				// The target is resolved once more and is messaged only if it is a Player and its
				// m_5776_ is false.
				if ((new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "Player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity()) instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							"You Have Received : $" + DoubleArgumentType.getDouble(arguments, "Amount")), true);
			} else {
				// Reached when the balance does not exceed the amount; no balance is changed.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You do not have enough money"), true);
			}
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Amount bust be at least $0.01"), true);
		}
	}
}
