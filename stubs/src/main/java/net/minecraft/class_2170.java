// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	/**
	 * Registry access and environment are passed as null here.
	 */
	public class_2170() { CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null); }

	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return new LiteralArgumentBuilder<>(literal); }

	public void execute(class_2168 source, String command) {
		try {
			dispatcher.execute(command, source);
		} catch (IllegalArgumentException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
		}
	}
}
