// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	private final String name;
	public final List<String> messages = new ArrayList<>();

	public class_1657(class_1937 world, String name) {
		super(world);
		this.name = name;
	}

	public class_2561 method_5477() { return class_2561.method_43470(name); }

	/**
	 * Ignores overlay, unlike Minecraft.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message.getString());
		System.out.println("[to " + name + "] " + message.getString());
	}
}
