// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;

import net.minecraft.class_2960;

public class HudElementRegistry {
	public static final List<HudElement> ELEMENTS = new ArrayList<>();

	/**
	 * Ignores the id, which Fabric keys elements by.
	 */
	public static void addLast(class_2960 id, HudElement element) { ELEMENTS.add(element); }
}
