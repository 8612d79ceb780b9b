// Stands in for the game's Player: a name, experience levels, an inventory, the stack in hand and chat messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class Player extends Entity {
	public final String name;
	public int f_36078_;
	public List<ItemStack> inventory = new ArrayList<>();
	public ItemStack mainHand;

	public Player(Level level, String name) {
		super(level);
		this.name = name;
	}

	public void m_5661_(Component message, boolean actionBar) {
		System.out.println(name + ": " + message.text());
	}

	/**
	 * The hand argument is ignored here, while the game's Player returns the stack held in
	 * whichever hand is asked for.
	 */
	public ItemStack m_21120_(InteractionHand hand) {
		return mainHand;
	}

	public void m_6749_(int levels) {
		if (!MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.LevelChange(this, levels)))
			f_36078_ += levels;
	}
}
