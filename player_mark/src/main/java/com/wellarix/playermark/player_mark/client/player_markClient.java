/*
 * Client entry point; its initializer is empty, so no client setup runs.
 */
package com.wellarix.playermark.player_mark.client;

import net.fabricmc.api.ClientModInitializer;

public class player_markClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
