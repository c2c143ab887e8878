/*
 * Drives the blood moon code through its event hooks. Each test instance builds a world with one
 * player. run() sends commands through a fresh dispatcher and returns the first reply. tick()
 * advances the time of day and fires the end-of-tick listeners. Entrypoints, client ones included,
 * load once for the class, so listeners on the static events stay registered across tests.
 */
package com.wellarix.playermark.bloodmoon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;

class BloodMoonTest {
	private final class_3218 world = new class_3218();
	private final class_3222 player = new class_3222(world, "Steve");
	private final class_2170 commands = new class_2170();

	@BeforeAll
	static void load() throws Exception { FabricLoader.load(true); }

	BloodMoonTest() { world.method_18456().add(player); }

	/**
	 * Errors also come back as replies, since the dispatcher catches them; a command that gives no
	 * reply makes get(0) throw.
	 */
	private String run(String command, class_3218 in, int level) {
		class_2168 source = new class_2168(in, level, new ArrayList<>());
		commands.execute(source, "bloodmoon " + command);
		return source.replies().get(0);
	}

	private String run(String command) { return run(command, world, 4); }

	private void tick(int times) { for (int i = 0; i < times; i++) world.tick(); }

	/**
	 * Throws when the player holds no boss bar.
	 */
	private class_3213 bar() { return player.bossBars.iterator().next(); }

	@Test
	void loading() { assertEquals("Blood Moon is not active.", run("status")); }

	/**
	 * The run lasts 12000 ticks, so after 40 ticks 11960 remain: 598 seconds at 20 ticks a second.
	 */
	@Test
	void status() {
		run("start");
		tick(40);
		assertEquals("Blood Moon is active. Remaining: 598 sec.", run("status"));
		// The run is expected to belong to the world the command came from.
		assertEquals("Blood Moon is not active.", run("status", new class_3218(), 4));
	}

	@Test
	void start() {
		assertEquals("Blood Moon started.", run("start"));
		assertTrue(world.method_8546() && bar().visible && bar().percent == 1);
		assertEquals("§cThe Blood Moon has begun!", player.messages.get(0));
		assertEquals(13000, world.method_8532());
	}

	@Test
	void stop() {
		run("start");
		// Kept because stop takes the player off the bar, after which bar() would throw.
		class_3213 bar = bar();
		assertEquals("Blood Moon stopped.", run("stop"));
		assertFalse(bar.visible || world.method_8546() || !player.bossBars.isEmpty());
		assertEquals(List.of(class_3417.field_15195), player.sounds);
		assertEquals("§aThe Blood Moon has ended", player.messages.get(1));
	}

	@Test
	void reload() {
		run("start");
		// 1200 of 12000 ticks gone gives progress 0.9.
		tick(1200);
		class_3213 bar = bar();
		// Undoes the bar's visibility, the player link, thunder and time, so reload must restore
		// each of them while reusing this same bar.
		bar.method_14091(false);
		bar.method_14089(player);
		world.method_27910(0, 0, false, false);
		world.method_29199(0);
		assertEquals("Blood Moon reloaded.", run("reload"));
		assertTrue(bar.visible && bar.percent == 0.9F && bar() == bar && world.method_8546() && world.method_8532() == 13000);
	}

	@Test
	void nightfallRollAndEnd() {
		// Each pass sets the clock to 12998 and ticks past 13000 until thunder rolls. The first
		// 200 passes use another key, so the key check below shows that no start happened there.
		for (int i = 0; i < 400 && !world.method_8546(); i++) {
			world.key = i < 200 ? new class_5321<>() : class_1937.field_25179;
			world.method_29199(12998);
			tick(2);
		}
		// Time still reads 13000 after 6000 ticks, so the clock is expected to be held while the
		// run is active; half the run gone gives 0.5.
		tick(6000);
		assertTrue(world.key == class_1937.field_25179 && world.method_8532() == 13000 && bar().percent == 0.5F);
		tick(5999);
		assertTrue(world.method_8546());
		tick(1);
		assertEquals("Blood Moon is not active.", run("status"));
	}

	@Test
	void hordes() {
		run("start");
		tick(600);
		assertEquals("§4Multiple hordes are approaching!", player.messages.get(1));
		// 33 entities are expected per warning after the start message.
		assertEquals(33 * (player.messages.size() - 1), world.entities.size());
		// With no listed players, any spawns that warn nobody would break that ratio.
		world.method_18456().clear();
		tick(600);
		assertEquals(33 * (player.messages.size() - 1), world.entities.size());
	}

	@Test
	void commandErrors() {
		for (String command : List.of("status", "start", "stop", "reload")) assertEquals("This command must be run in a world.", run(command, null, 4));
		// Level 1 fails the start requirement, so thunder stays off.
		run("start", world, 1);
		assertFalse(world.method_8546());
		assertEquals("Unknown or incomplete command: bloodmoon begin", run("begin"));
	}

	@Test
	void mobBuff() {
		run("start");
		class_1642 zombie = new class_1642(world);
		class_1613 skeleton = new class_1613(world);
		class_1309 animal = new class_1309(world);
		// Each mob loads twice: a stacking buff would take damage from 2 to 8, not 4.
		for (int i = 0; i < 2; i++) List.of(zombie, skeleton, animal).forEach(world::method_8649);
		assertEquals(List.of(50F, 50F, 20F), List.of(zombie.method_6063(), zombie.health, animal.method_6063()));
		assertEquals(4, zombie.attackDamage.method_6201());
		assertEquals(class_1802.field_8102, skeleton.mainHand.method_7909());
	}

	private void hit(class_1297 attacker, boolean blocked) {
		ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(player, new class_1282(attacker), 2, 2, blocked);
	}

	@Test
	void hitEffects() {
		// Only unblocked hits after start from class_1642, class_1613 and class_1628 are expected
		// to give effects, in that order.
		hit(new class_1642(world), false);
		run("start");
		hit(new class_1642(world), true);
		hit(new class_1309(world), false);
		hit(new class_1642(world), false);
		hit(new class_1613(world), false);
		hit(new class_1628(world), false);
		assertEquals(List.of(new class_1293(class_1294.field_5903, 100), new class_1293(class_1294.field_5909, 80),
				new class_1293(class_1294.field_5899, 100)), player.effects);
	}

	private void die(class_1309 entity, int times) {
		// Retries until a drop appears or the given number of deaths has passed.
		for (int i = 0; i < times && world.entities.isEmpty(); i++) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(entity, null);
	}

	@Test
	void loot() {
		die(new class_1642(world), 100);
		run("start");
		assertTrue(world.entities.isEmpty());
		die(new class_1642(world), 200);
		// Throws if 200 deaths dropped nothing.
		class_1799 drop = ((class_1542) world.entities.get(0)).stack;
		assertTrue(List.of(class_1802.field_8620, class_1802.field_8695, class_1802.field_8675, class_1802.field_8397).contains(drop.method_7909()));
		assertTrue(drop.count >= 1 && drop.count <= 3);
	}

	private class_1269 use(class_2248 block) {
		world.blocks.put(new class_2338(0, 64, 0), new class_2680(block));
		return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(new class_2338(0, 64, 0)));
	}

	@Test
	void beds() {
		class_2248 bed = new class_2248(class_3481.field_16443);
		assertEquals(class_1269.field_5811, use(bed));
		run("start");
		assertEquals(class_1269.field_5811, use(class_2246.field_16331));
		// Only the tagged block is refused, and the refusal comes with a chat message.
		assertEquals(class_1269.field_5814, use(bed));
		assertEquals("Нельзя спать во время кровавой луны", player.messages.get(1));
	}

	/**
	 * Renders the registered HUD elements onto a new 320 by 240 buffer whose pixels start at 0.
	 */
	private boolean hudIs(int color) { return IntStream.of(class_310.method_1551().render().pixels).allMatch(pixel -> pixel == color); }

	@Test
	void redHudAndSky() {
		assertTrue(hudIs(0));
		class_638 client = new class_638();
		class_310.method_1551().field_1687 = client;
		class_243 sky = client.method_23777(null, 0);
		assertTrue(hudIs(0));
		client.thundering = true;
		// Only client thunder is expected to fill the HUD and change the sky.
		assertTrue(hudIs(0x88AA0000));
		assertEquals(new class_243(1.0, 0.06, 0.06), client.method_23777(null, 0));
		assertNotEquals(sky, client.method_23777(null, 0));
	}
}
