/*
 * Defines the ten-dollar note the same way: the base use result is computed first, its stack is
 * passed with the world and player to TenDollerRightclickedProcedure, and that result is returned
 * untouched.
 */
package net.torroto.item;

import net.torroto.procedures.TenDollerRightclickedProcedure;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Item;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.InteractionHand;

public class TenDollerItem extends Item {
	public TenDollerItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		TenDollerRightclickedProcedure.execute(world, entity, ar.m_19095_());
		return ar;
	}
}
