/*
 * Turns one used ten-doller item into $10 of bank balance. It adds 10 to PlayerBalanceFHSU through
 * the capability and syncs it, applies m_41774_(1) to the stack, and confirms to the player when
 * m_5776_ is false.
 */
package net.torroto.procedures;

import net.torroto.network.TorroToModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class TenDollerRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			// The read falls back to a default through orElse, but the write goes through
			// ifPresent only. For example, a balance of 3 becomes 13 and is synced for this
			// entity.
			double _setval = (entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TorroToModVariables.PlayerVariables())).PlayerBalanceFHSU + 10;
			entity.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerBalanceFHSU = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// This client-side Minecraft call runs only when world.m_5776_() is true.
		if (world.m_5776_())
			Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
		itemstack.m_41774_(1);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Added $10 to your bank account"), true);
	}
}
