// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_638 field_1687;
	/**
	 * Fixed at 320 by 240; Minecraft's follows the game window.
	 */
	private final class_1041 window = new class_1041(320, 240);

	public static class_310 method_1551() { return INSTANCE; }

	public class_1041 method_22683() { return window; }

	public class_332 render() {
		class_332 context = new class_332(window.method_4486(), window.method_4502());
		HudElementRegistry.ELEMENTS.forEach(element -> element.render(context, null));
		return context;
	}
}
