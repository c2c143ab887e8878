// Stand-in for Brigadier's CommandDispatcher: parses a command word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) {
			node = node.children.get(word);
			// Failures throw IllegalArgumentException here; Brigadier throws its checked
			// CommandSyntaxException.
			if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		}
		if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
		return node.command.run(new CommandContext<>(source));
	}
}
