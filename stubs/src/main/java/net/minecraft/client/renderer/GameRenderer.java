// Stands in for the game's renderer: the item activation animation is printed.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	public void m_109113_(ItemStack stack) {
		System.out.println("client: item activation");
	}
}
