// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public record class_2168(class_3218 method_9225, int level, List<String> replies) {
	public boolean method_9259(int level) { return this.level >= level; }

	/**
	 * Ignores broadcast, which Minecraft relays to operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { reply(feedback.get()); }

	public void method_9213(class_2561 error) { reply(error); }

	private void reply(class_2561 text) {
		replies.add(text.getString());
		System.out.println(text.getString());
	}
}
