// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638() { super(true); }

	/**
	 * Fixed here; Minecraft's varies.
	 */
	public class_243 method_23777(class_243 cameraPos, float tickDelta) { return new class_243(0.47, 0.65, 1.0); }
}
