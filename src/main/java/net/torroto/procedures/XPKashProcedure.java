/*
 * Pays a player in the mod's DOLLER, FIVE_DOLLER and TEN_DOLLER items whenever Forge posts a
 * PlayerXpEvent.LevelChange for them. The subscriber passes the event's entity to a private
 * execute. That method picks a tier from the player's f_36078_ value, testing thresholds from
 * highest to lowest so the first one exceeded wins. It then draws a roll from Mth.m_216271_ with
 * bounds 1 and 3 to choose the payout within that tier. The public execute(Entity) overload runs
 * the same logic without an event, and nothing is kept between calls.
 */
package net.torroto.procedures;

import javax.annotation.Nullable;

import net.torroto.init.TorroToModItems;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class XPKashProcedure {
	@SubscribeEvent
	public static void onPlayerXPLevelChange(PlayerXpEvent.LevelChange event) {
		// Stops execute from running on an event with no entity; execute checks the entity again
		// for direct callers.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	/**
	 * Entry point for callers outside the event bus; it gives the same reward a level change would
	 * for the given entity.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	// Gives the player money on a level change; the amount depends on the level tier and a random roll of 1-3.
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double Roll = 0;
		// A non-Player entity reads as 0 here, so it falls through to the last tier, where the
		// instanceof check gives nothing. Example: a value of 120 lands in this tier, and a roll
		// of 3 pays two TEN_DOLLER.
		if ((entity instanceof Player _player ? _player.f_36078_ : 0) > 100) {
			// Roll is held as a double, so the branches compare it with 3 and 2, and any other
			// result goes to the else branch.
			Roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			if (Roll == 3) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.TEN_DOLLER.get());
						_setstack.m_41764_(2);
						// ItemHandlerHelper.giveItemToPlayer puts the stack in the player's
						// inventory and drops any part that does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if (Roll == 2) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.TEN_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				{
					// The lowest roll in this tier pays two separate stacks, one FIVE_DOLLER and
					// three DOLLER, each handed over by its own giveItemToPlayer call.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(3);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		} else if ((entity instanceof Player _player ? _player.f_36078_ : 0) > 50) {
			Roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			if (Roll == 3) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.TEN_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if (Roll == 2) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				{
					// Rolls 2 and 1 both pay one FIVE_DOLLER in this tier, so only a 3 changes the
					// outcome.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		} else if ((entity instanceof Player _player ? _player.f_36078_ : 0) > 30) {
			Roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			if (Roll == 3) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if (Roll == 2) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(3);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		} else if ((entity instanceof Player _player ? _player.f_36078_ : 0) > 20) {
			Roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			if (Roll == 3) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.FIVE_DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if (Roll == 2) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(3);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		} else if ((entity instanceof Player _player ? _player.f_36078_ : 0) > 10) {
			Roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			if (Roll == 3) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(3);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if (Roll == 2) {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(2);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		} else if ((entity instanceof Player _player ? _player.f_36078_ : 0) <= 10) {
			{
				// Reached for any value of 10 or below, including non-Player entities read as 0.
				// No roll is made, and a Player gets one DOLLER.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(TorroToModItems.DOLLER.get());
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
	}
}
