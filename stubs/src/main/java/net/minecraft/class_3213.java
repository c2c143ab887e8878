// Stand-in for Minecraft's ServerBossBar.
package net.minecraft;

public class class_3213 {
	public boolean visible = true;
	public float percent = 1;

	/**
	 * Ignores name, colour and style.
	 */
	public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {}

	public void method_5408(float percent) { this.percent = percent; }

	public void method_14091(boolean visible) { this.visible = visible; }

	public void method_14088(class_3222 player) { player.bossBars.add(this); }

	public void method_14089(class_3222 player) { player.bossBars.remove(this); }
}
