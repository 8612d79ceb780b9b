// Stands in for the game's Level: its side and its players.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public record Level(boolean clientSide, List<Player> players) implements LevelAccessor {
	public boolean m_5776_() {
		return clientSide;
	}
}
