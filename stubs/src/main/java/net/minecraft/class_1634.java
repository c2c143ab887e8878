// Stand-in for Minecraft's VexEntity.
package net.minecraft;

public class class_1634 extends class_1588 {
	public class_1634(class_1937 world) { super(world); }
}
