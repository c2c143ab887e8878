// Stand-in for Minecraft's BossBar.
package net.minecraft;

public class class_1259 {
	public enum class_1260 { field_5784 }

	public enum class_1261 { field_5795 }

	public float percent = 1;

	public class_1259(class_2561 name, class_1260 color, class_1261 style) {}

	public void method_5408(float percent) { this.percent = percent; }
}
