// Stands in for the game's EntityArgument: a player named in the command, found in the caller's level.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	public String parse(String word) {
		return word;
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String player = context.getArgument(name, String.class);
		return context.getSource().m_81373_().m_9236_().players().stream().filter(p -> p.name.equals(player)).findFirst()
				.orElseThrow(() -> new CommandSyntaxException("No player was found: " + player));
	}
}
