/*
 * Registers a HUD element, added last, that fills the whole window with translucent red while a
 * client world is loaded and its method_8546 check is true.
 */
package com.wellarix.playermark.bloodmoon.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class bloodmoonClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HudElementRegistry.addLast(
				class_2960.method_60655("bloodmoon", "red_sky"),
				(graphics, tickCounter) -> {

					class_310 client = class_310.method_1551();
					// Returning early avoids calling methods on a null world.
					if (client.field_1687 == null) return;

					class_638 world = client.field_1687;

					if (!world.method_8546()) return;

					// Size is read on every frame, so the fill follows window resizes.
					int w = client.method_22683().method_4486();
					int h = client.method_22683().method_4502();

					// Couleur rouge semi-transparente
					graphics.method_25294(0, 0, w, h, 0x88AA0000);
				}
		);
	}
}
