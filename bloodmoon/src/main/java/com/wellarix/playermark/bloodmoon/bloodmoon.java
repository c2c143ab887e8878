/*
 * Mod entry point that registers the event hooks and then the commands at initialisation.
 */
package com.wellarix.playermark.bloodmoon;

import net.fabricmc.api.ModInitializer;

public class bloodmoon implements ModInitializer {

    @Override
    public void onInitialize() {
        BloodMoonEvents.register();
        BloodMoonCommands.register();
        System.out.println("[BloodMoon] Loaded");
    }
}
