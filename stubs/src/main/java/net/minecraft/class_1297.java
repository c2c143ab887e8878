// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.*;

public class class_1297 {
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	public double x, y, z;
	public final List<class_3417> sounds = new ArrayList<>();

	public class_1297(class_1937 world) { this.world = world; }

	public class_1937 method_37908() { return world; }

	public UUID method_5667() { return uuid; }

	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public void method_24203(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Ignores yaw and pitch, which Minecraft stores.
	 */
	public void method_5808(double x, double y, double z, float yaw, float pitch) { method_24203(x, y, z); }

	/**
	 * Spawns even empty stacks; Minecraft drops nothing for those.
	 */
	public void method_5699(class_3218 world, class_1799 stack, float yOffset) {
		class_1542 item = new class_1542(world, stack);
		item.method_24203(x, y + yOffset, z);
		world.method_8649(item);
	}

	public void method_5783(class_3417 sound, float volume, float pitch) { sounds.add(sound); }
}
