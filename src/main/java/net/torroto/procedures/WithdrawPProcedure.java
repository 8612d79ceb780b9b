/*
 * Converts part of the bank balance into currency items. The "Amount" argument is split greedily
 * into tens, fives and ones, the whole-dollar total is deducted and synced, and a stack of each
 * denomination goes to the player. Any fractional part of the amount stays in the account.
 */
package net.torroto.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.torroto.init.TorroToModItems;
import net.torroto.network.TorroToModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class WithdrawPProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		double Ones = 0;
		double Fives = 0;
		double Tens = 0;
		double Given = 0;
		// Both tests must pass: the amount must be above zero and the balance strictly above the
		// amount. So withdrawing the exact balance is refused and goes to the else branch.
		if (DoubleArgumentType.getDouble(arguments, "Amount") > 0
				&& (entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU > DoubleArgumentType
						.getDouble(arguments, "Amount")) {
			// For 27.6: Tens = floor(2.76) = 2, Fives = floor(7.6 / 5) = 1, Ones = floor(2.6) = 2.
			// So Given = 2 + 5 + 20 = 27, and the 0.6 is not deducted.
			Tens = Math.floor(DoubleArgumentType.getDouble(arguments, "Amount") / 10);
			Fives = Math.floor((DoubleArgumentType.getDouble(arguments, "Amount") - Tens * 10) / 5);
			Ones = Math.floor(DoubleArgumentType.getDouble(arguments, "Amount") - Tens * 10 - Fives * 5);
			Given = Ones + Fives * 5 + Tens * 10;
			{
				// Only Given, the whole-dollar total, is subtracted, never the raw amount.
				double _setval = (entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU - Given;
				entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerBalanceFHSU = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// All three stacks are built even when a count is zero; for example, withdrawing 10
			// gives Ones and Fives of 0. Each count is cast from double to int.
			if (entity instanceof Player _owner) {
				ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
				_setstack.m_41764_((int) Ones);
				ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
			}
			if (entity instanceof Player _owner) {
				ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
				_setstack.m_41764_((int) Fives);
				ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
			}
			if (entity instanceof Player _owner) {
				ItemStack _setstack = new ItemStack(TorroToModItems.TEN_DOLLER.get());
				_setstack.m_41764_((int) Tens);
				ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
			}
			// Given is a double, so the message reads like "$27.0".
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You have withdrew: $" + Given), true);
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_("You do not have enough money in your bank account"), true);
		}
	}
}
