// Stands in for Forge's ItemHandlerHelper: puts a stack into the player's inventory.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.m_41619_())
			return;
		for (ItemStack held : player.inventory)
			if (held.m_41720_() == stack.m_41720_()) {
				// No stack size limit here; Forge drops what doesn't fit.
				held.m_41764_(held.m_41613_() + stack.m_41613_());
				return;
			}
		player.inventory.add(stack);
	}
}
