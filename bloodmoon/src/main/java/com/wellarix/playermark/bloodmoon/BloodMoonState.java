/*
 * Holds the Blood Moon event for one server world and runs it from world ticks. While inactive,
 * tick watches for the change from day to night and may start the event. start pins the clock at
 * night, shows a boss bar and schedules hordes. Each active tick re-pins the clock, advances the
 * bar, counts down to the next horde and ends the event after DURATION_TICKS. The hooks onSpawn,
 * onDamage and onDeath do nothing unless active. stop restores every counter to its inactive
 * value.
 */
package com.wellarix.playermark.bloodmoon;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1627;
import net.minecraft.class_1628;
import net.minecraft.class_1634;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

public class BloodMoonState {

    /**
     * One state per dimension key; get swaps in a fresh state when the stored one belongs to a
     * different class_3218 instance with the same key, so timer, bar and buffed set never carry
     * over to a new world object.
     */
    private static final Map<class_5321<class_1937>, BloodMoonState> STATES = new HashMap<>();

    private static final boolean DEBUG_ENABLED = false;

    private static final double BLOOD_MOON_CHANCE = 0.30;
    /**
     * Tick counts at 20 per second, as getRemainingSeconds assumes: 12000 ticks is 600 seconds of
     * event, and hordes come every 300 to 600 ticks, 15 to 30 seconds.
     */
    private static final int DURATION_TICKS = 12000;
    private static final int MIN_DELAY = 300;
    private static final int MAX_DELAY = 600;

    public static BloodMoonState get(class_3218 world) {
        return STATES.compute(world.method_27983(), (key, state) -> state != null && state.world == world ? state : new BloodMoonState(world));
    }

    private final class_3218 world;
    private final Random random = new Random();
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("Blood Moon"),
            class_1259.class_1260.field_5784,
            class_1259.class_1261.field_5795
    );
    /**
     * UUIDs of mobs already buffed in the current event; start() clears it so a new event can buff
     * them again.
     */
    private final Set<UUID> buffedEntities = new HashSet<>();

    private boolean active = false;
    private boolean wasNight = false;
    private int activeTicks = 0;
    /**
     * Both -1 values mark the inactive state: tick() decrements only positive counts and re-pins
     * only non-negative times, so the sentinels never trigger a horde or a clock change.
     */
    private int ticksUntilNextHorde = -1;
    private long frozenTimeOfDay = -1L;

    private static final class_1299<?>[] HORDE_TYPES = new class_1299<?>[] {
            class_1299.field_6051,
            class_1299.field_6137,
            class_1299.field_6145,
            class_1299.field_6078,
            class_1299.field_6098,
            class_1299.field_6079,
    };

    private BloodMoonState(class_3218 world) {
        this.world = world;
        // Seeds wasNight from the current clock, so a state created mid-night does not count as a
        // fresh nightfall and roll at once.
        this.wasNight = isNight(world.method_8532() % 24000L);
        this.bossBar.method_14091(false);
    }

    public boolean isActive() {
        return active;
    }

    public int getRemainingSeconds() {
        if (!active) {
            return 0;
        }

        // Integer division rounds down: with 11990 ticks elapsed, (12000 - 11990) / 20 = 0
        // seconds; at 0 ticks elapsed it is 600.
        return Math.max(0, (DURATION_TICKS - activeTicks) / 20);
    }

    public void reload() {
        if (!active) {
            return;
        }

        bossBar.method_14091(true);
        bossBar.method_5408(getProgress());
        syncBossBarPlayers();
        world.method_27910(0, DURATION_TICKS + 1200, true, true);
        if (frozenTimeOfDay >= 0) {
            world.method_29199(frozenTimeOfDay);
        }
    }

    public void tick() {
        long time = world.method_8532() % 24000L;
        boolean night = isNight(time);

        if (!active) {
            // The 30% roll happens only on the first tick of night and only in the dimension keyed
            // class_1937.field_25179; other dimensions never start on their own, though a command
            // can still call start() there.
            if (night && !wasNight && world.method_27983() == class_1937.field_25179) {
                double roll = random.nextDouble();
                boolean startBloodMoon = roll < BLOOD_MOON_CHANCE;
                debug("Night roll check: time=" + time + ", roll=" + roll + ", chance=" + BLOOD_MOON_CHANCE + ", result=" + startBloodMoon);
                if (startBloodMoon) {
                    start();
                }
            }
            wasNight = night;
            return;
        }

        // Keep the clock pinned at night while the event runs
        if (frozenTimeOfDay >= 0) {
            world.method_29199(frozenTimeOfDay);
        }

        activeTicks++;
        bossBar.method_5408(getProgress());
        syncBossBarPlayers();

        // Counts down to zero, spawns, then draws a new delay; a delay of 300 yields a horde on
        // the 300th active tick.
        if (ticksUntilNextHorde > 0) {
            ticksUntilNextHorde--;
        }
        if (ticksUntilNextHorde == 0) {
            spawnHorde();
            ticksUntilNextHorde = randomDelay();
        }

        // This is checked after the horde step, so the last tick can still spawn a horde;
        // returning skips the wasNight write because stop() has already recomputed it.
        if (activeTicks >= DURATION_TICKS) {
            stop();
            return;
        }

        wasNight = true;
    }

    public void start() {
        if (active) {
            return;
        }

        active = true;
        activeTicks = 0;
        ticksUntilNextHorde = randomDelay();
        buffedEntities.clear();
        long currentTime = world.method_8532() % 24000L;
        // Keeps the current time if it is already night, otherwise jumps to 13000, the first night
        // tick: a start at 6000 freezes at 13000, and a start at 18000 stays at 18000.
        frozenTimeOfDay = isNight(currentTime) ? currentTime : 13000L;
        world.method_29199(frozenTimeOfDay);

        // 13200 is 1200 ticks past DURATION_TICKS, so this outlasts a full event; stop() later
        // makes the call (600, 0, false, false).
        world.method_27910(0, DURATION_TICKS + 1200, true, true);
        bossBar.method_14091(true);
        bossBar.method_5408(1.0F);

        for (class_3222 player : world.method_18456()) {
            bossBar.method_14088(player);
            player.method_7353(class_2561.method_43470("§cThe Blood Moon has begun!"), true);
        }

        debug("Blood Moon started manually: time=" + currentTime + ", frozenTime=" + frozenTimeOfDay);
    }

    public void stop() {
        if (!active) {
            return;
        }

        active = false;
        activeTicks = 0;
        ticksUntilNextHorde = -1;
        frozenTimeOfDay = -1L;

        bossBar.method_14091(false);

        for (class_3222 player : world.method_18456()) {
            bossBar.method_14089(player);
            player.method_5783(class_3417.field_15195, 1.0F, 1.0F);
            player.method_7353(class_2561.method_43470("§aThe Blood Moon has ended"), true);
        }

        world.method_27910(600, 0, false, false);
        // The clock was held at night, so wasNight normally comes out true here, and the next roll
        // waits for another change from day to night.
        wasNight = isNight(world.method_8532() % 24000L);
        debug("Blood Moon stopped.");
    }

    public void onSpawn(class_1297 entity) {
        if (!active) {
            return;
        }

        if (!(entity instanceof class_1588 mob)) {
            return;
        }

        // add returns false for a UUID already seen, which keeps a mob from being multiplied
        // again, for example 50 health becoming 125.
        if (!buffedEntities.add(entity.method_5667())) {
            return;
        }

        class_1324 hp = mob.method_5996(class_5134.field_23716);
        if (hp != null) {
            // This changes the base value rather than adding a modifier, then heals to the new
            // maximum: a base of 20 becomes 50, and the mob starts at 50 health.
            hp.method_6192(hp.method_6201() * 2.5D);
            mob.method_6033(mob.method_6063());
        }

        class_1324 dmg = mob.method_5996(class_5134.field_23721);
        if (dmg != null) {
            dmg.method_6192(dmg.method_6201() * 2.0D);
        }

        if (mob instanceof class_1613 skeleton) {
            skeleton.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
        }
        if (mob instanceof class_1627 stray) {
            stray.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
        }
    }

    public void onDamage(class_1309 entity, class_1282 source, boolean blocked) {
        // Blocked hits, victims that are not class_1657 and attackers that are not class_1588 get
        // no effect.
        if (!active || blocked) {
            return;
        }

        if (!(entity instanceof class_1657 player)) {
            return;
        }

        class_1297 attacker = source.method_5529();
        if (!(attacker instanceof class_1588)) {
            return;
        }

        // The branches exclude one another, so each hit gives at most one effect; durations are in
        // ticks, so 100 is 5 seconds and 80 is 4.
        if (attacker instanceof class_1642) {
            player.method_6092(new class_1293(class_1294.field_5903, 100));
        } else if (attacker instanceof class_1613) {
            player.method_6092(new class_1293(class_1294.field_5909, 80));
        } else if (attacker instanceof class_1628) {
            player.method_6092(new class_1293(class_1294.field_5899, 100));
        }
    }

    public void onDeath(class_1309 entity) {
        if (!active) {
            return;
        }

        if (entity instanceof class_1588 && entity.method_37908() instanceof class_3218 sw) {
            // 25% of class_1588 deaths drop a stack: count is 1 to 3, and roll 0 to 3 picks one of
            // four items with equal odds, so count 2 and roll 1 give two field_8695.
            if (random.nextFloat() < 0.25F) {
                int count = 1 + random.nextInt(3);
                int roll = random.nextInt(4);

                class_1799 drop;
                if (roll == 0) {
                    drop = new class_1799(class_1802.field_8620, count);
                } else if (roll == 1) {
                    drop = new class_1799(class_1802.field_8695, count);
                } else if (roll == 2) {
                    drop = new class_1799(class_1802.field_8675, count);
                } else {
                    drop = new class_1799(class_1802.field_8397, count);
                }

                entity.method_5699(sw, drop, 0.5F);
            }
        }
    }

    private void spawnHorde() {
        if (world.method_18456().isEmpty()) {
            return;
        }

        // Three groups per horde, each around a randomly picked player who may be picked more than
        // once: one lightning entity, seven mobs and three class_1634 entities, up to 33 entities
        // in all.
        for (int h = 0; h < 3; h++) {
            class_3222 target = world.method_18456().get(random.nextInt(world.method_18456().size()));
            // nextInt(15) - 7 gives an offset of -7 to 7 blocks from the player, and y is the
            // heightmap top of that column.
            int x = target.method_24515().method_10263() + random.nextInt(15) - 7;
            int z = target.method_24515().method_10260() + random.nextInt(15) - 7;
            int y = world.method_8624(class_2902.class_2903.field_13203, x, z);

            class_1297 lightning = class_1299.field_6112.method_5883(world, class_3730.field_16467);
            if (lightning != null) {
                lightning.method_24203(x + 0.5D, y, z + 0.5D);
                world.method_8649(lightning);
            }

            for (int i = 0; i < 7; i++) {
                // Each mob is scattered -3 to 3 blocks around the group centre, with its own
                // heightmap y and a random yaw.
                int sx = x + random.nextInt(7) - 3;
                int sz = z + random.nextInt(7) - 3;
                int sy = world.method_8624(class_2902.class_2903.field_13203, sx, sz);

                class_1299<?> type = HORDE_TYPES[random.nextInt(HORDE_TYPES.length)];
                class_1297 entity = type.method_5883(world, class_3730.field_16467);
                if (entity != null) {
                    entity.method_5808(sx + 0.5D, sy, sz + 0.5D, random.nextFloat() * 360.0F, 0.0F);
                    world.method_8649(entity);
                }
            }

            for (int i = 0; i < 3; i++) {
                class_1634 vex = class_1299.field_6059.method_5883(world, class_3730.field_16467);
                if (vex != null) {
                    vex.method_5808(x + 0.5D, y + 2, z + 0.5D, 0.0F, 0.0F);
                    world.method_8649(vex);
                }
            }
        }

        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470("§4Multiple hordes are approaching!"), true);
        }

        debug("Horde spawned.");
    }

    private int randomDelay() {
        // nextInt(301) yields 0 to 300, so delays run from 300 to 600 inclusive.
        return MIN_DELAY + random.nextInt(MAX_DELAY - MIN_DELAY + 1);
    }

    private void syncBossBarPlayers() {
        for (class_3222 player : world.method_18456()) {
            bossBar.method_14088(player);
        }
    }

    private float getProgress() {
        // The share of the event still left, falling from 1.0 toward 0: 3000 ticks in gives 0.75,
        // and max keeps it from going below zero.
        return Math.max(0.0F, 1.0F - (activeTicks / (float) DURATION_TICKS));
    }

    private boolean isNight(long time) {
        return time >= 13000L && time < 23000L;
    }

    private void debug(String message) {
        if (!DEBUG_ENABLED) {
            return;
        }
    }
}
