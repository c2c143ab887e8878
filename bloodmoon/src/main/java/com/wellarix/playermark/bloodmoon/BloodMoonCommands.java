/*
 * Registers a /bloodmoon command with status, start, stop and reload subcommands that act on the
 * per-world BloodMoonState. Each handler takes the source's world, fetches its state through
 * BloodMoonState.get, makes one call and sends a fixed feedback line. It returns 1, or 0 after an
 * error message when the source has no world.
 */
package com.wellarix.playermark.bloodmoon;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class BloodMoonCommands {

    public static void register() {
        // The requires predicate sits on the root literal, so a source that fails method_9259(2)
        // cannot reach any of the four subcommands.
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> dispatcher.register(
                        class_2170.method_9247("bloodmoon")
                                .requires(source -> source.method_9259(2))
                                .then(class_2170.method_9247("status")
                                        .executes(ctx -> status(ctx.getSource())))
                                .then(class_2170.method_9247("start")
                                        .executes(ctx -> start(ctx.getSource())))
                                .then(class_2170.method_9247("stop")
                                        .executes(ctx -> stop(ctx.getSource())))
                                .then(class_2170.method_9247("reload")
                                        .executes(ctx -> reload(ctx.getSource())))
                )
        );
    }

    private static int status(class_2168 source) {
        class_3218 world = source.method_9225();
        // Without this guard BloodMoonState.get would dereference null when it reads the dimension
        // key.
        if (world == null) {
            source.method_9213(class_2561.method_43470("This command must be run in a world."));
            return 0;
        }

        // get creates the state on first use, so even a status query makes a world's state exist;
        // the remaining time is whole seconds, rounded down from the tick counter.
        BloodMoonState state = BloodMoonState.get(world);
        if (state.isActive()) {
            source.method_9226(
                    () -> class_2561.method_43470("Blood Moon is active. Remaining: " + state.getRemainingSeconds() + " sec."),
                    false
            );
        } else {
            source.method_9226(() -> class_2561.method_43470("Blood Moon is not active."), false);
        }

        return 1;
    }

    private static int start(class_2168 source) {
        class_3218 world = source.method_9225();
        if (world == null) {
            source.method_9213(class_2561.method_43470("This command must be run in a world."));
            return 0;
        }

        // start() returns early if the event is already active, but the feedback below is sent
        // anyway, so a repeated start reports success without restarting the timer.
        BloodMoonState.get(world).start();
        source.method_9226(() -> class_2561.method_43470("Blood Moon started."), false);
        return 1;
    }

    private static int stop(class_2168 source) {
        class_3218 world = source.method_9225();
        if (world == null) {
            source.method_9213(class_2561.method_43470("This command must be run in a world."));
            return 0;
        }

        BloodMoonState.get(world).stop();
        source.method_9226(() -> class_2561.method_43470("Blood Moon stopped."), false);
        return 1;
    }

    private static int reload(class_2168 source) {
        class_3218 world = source.method_9225();
        if (world == null) {
            source.method_9213(class_2561.method_43470("This command must be run in a world."));
            return 0;
        }

        // reload leaves the elapsed tick count as it is; it only re-shows the bar and re-applies
        // weather and the frozen time.
        BloodMoonState.get(world).reload();
        source.method_9226(() -> class_2561.method_43470("Blood Moon reloaded."), false);
        return 1;
    }
}
