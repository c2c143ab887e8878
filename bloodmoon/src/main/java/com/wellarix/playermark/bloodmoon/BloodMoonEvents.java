/*
 * Connects Fabric server events to the per-world BloodMoonState, routing every hook through
 * BloodMoonState.get for the world involved. World ticks drive the event timer. Entity loads,
 * damage and deaths feed the mob and player effects, and block use is refused for beds while the
 * state is active. The entity, damage, death and block-use hooks ignore worlds that are not
 * class_3218.
 */
package com.wellarix.playermark.bloodmoon;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public class BloodMoonEvents {

    public static void register() {
        // Runs after each tick of each server world, and because get is lazy this also creates a
        // world's state on its first tick.
        ServerTickEvents.END_WORLD_TICK.register(world -> BloodMoonState.get(world).tick());

        // onSpawn tracks UUIDs, so an entity reported here more than once is buffed only once.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (world instanceof class_3218 sw) {
                BloodMoonState.get(sw).onSpawn(entity);
            }
        });

        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            if (entity.method_37908() instanceof class_3218 sw) {
                BloodMoonState.get(sw).onDamage(entity, source, blocked);
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity.method_37908() instanceof class_3218 sw) {
                BloodMoonState.get(sw).onDeath(entity);
            }
        });

        // Beds cannot be used while a Blood Moon is running
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world instanceof class_3218 sw) {
                BloodMoonState state = BloodMoonState.get(sw);
                // Outside the event, field_5811 leaves the click to normal handling; field_5814
                // below cancels it.
                if (!state.isActive()) {
                    return class_1269.field_5811;
                }

                class_2680 block = world.method_8320(hitResult.method_17777());
                if (block.method_26164(class_3481.field_16443)) {
                    player.method_7353(class_2561.method_43470("Нельзя спать во время кровавой луны"), true);
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });
    }
}
