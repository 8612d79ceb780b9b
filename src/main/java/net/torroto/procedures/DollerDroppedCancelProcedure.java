/*
 * Stops players from tossing the three currency items. It cancels the toss, tells them to use the
 * pay command and gives back a stack of the same item and count. onItemDropped passes the event,
 * the tossing player and the tossed entity's stack into the private execute. The public
 * two-argument overload passes a null event, so nothing is cancelled, yet the message and the
 * replacement stack still apply.
 */
package net.torroto.procedures;

import javax.annotation.Nullable;

import net.torroto.init.TorroToModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class DollerDroppedCancelProcedure {
	@SubscribeEvent
	public static void onItemDropped(ItemTossEvent event) {
		execute(event, event.getPlayer(), event.getEntity().m_32055_());
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	/**
	 * The items are tested in the order DOLLER, FIVE_DOLLER, TEN_DOLLER, and any other item falls
	 * through with no effect. The first branch sends the message before cancelling and the others
	 * send it after, which gives the same outcome.
	 */
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.m_41720_() == TorroToModItems.DOLLER.get()) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_("You dropped your money... Use the '/Pay' command to give others money."),
						false);
			// Cancelling needs a non-null, cancelable event; with a null event only the message
			// and the replacement stack are produced.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof Player _owner) {
				// The replacement copies only the item and the tossed count. For example, tossing
				// a stack of 7 dollers hands back a new stack of 7.
				ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
				_setstack.m_41764_(itemstack.m_41613_());
				ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
			}
		} else if (itemstack.m_41720_() == TorroToModItems.FIVE_DOLLER.get()) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_("You dropped your money... Use the '/Pay' command to give others money."),
						false);
			if (entity instanceof Player _owner) {
				ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
				_setstack.m_41764_(itemstack.m_41613_());
				ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
			}
		} else if (itemstack.m_41720_() == TorroToModItems.TEN_DOLLER.get()) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_("You dropped your money... Use the '/Pay' command to give others money."),
						false);
			if (entity instanceof Player _owner) {
				ItemStack _setstack = new ItemStack(TorroToModItems.TEN_DOLLER.get());
				_setstack.m_41764_(itemstack.m_41613_());
				ItemHandlerHelper.giveItemToPlayer(_owner, _setstack);
			}
		}
	}
}
