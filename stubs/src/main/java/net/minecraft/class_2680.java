// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 method_26204) {
	public boolean method_26164(class_3481 tag) { return method_26204.tags.contains(tag); }
}
