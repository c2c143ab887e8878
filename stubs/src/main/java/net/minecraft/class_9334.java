// Stand-in for Minecraft's DataComponentTypes, also ComponentType.
package net.minecraft;

public class class_9334<T> {
	public static final class_9334<class_9279> field_49628 = new class_9334<>();
	public static final class_9334<class_9290> field_49632 = new class_9334<>();
}
