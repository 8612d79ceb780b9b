// Stands in for Brigadier's CommandDispatcher: walks a line, split on spaces, down the registered tree.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		// Unlike Brigadier's StringReader parsing, this splits on spaces and takes the first child
		// that matches the literal or is any argument.
		for (String word : input.split(" ")) {
			node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
					.orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + input));
			if (node.type != null)
				arguments.put(node.name, node.type.parse(word));
		}
		if (node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
