package com.wellarix.playermark.bloodmoon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;

class BloodMoonTest {
	private final class_3218 world = new class_3218();
	private final class_3222 player = new class_3222(world, "Steve");
	private final class_2170 commands = new class_2170();

	@BeforeAll
	static void load() throws Exception { FabricLoader.load(true); }

	BloodMoonTest() { world.method_18456().add(player); }

	private String run(String command, class_3218 in, int level) {
		class_2168 source = new class_2168(in, level, new ArrayList<>());
		commands.execute(source, "bloodmoon " + command);
		return source.replies().get(0);
	}

	private String run(String command) { return run(command, world, 4); }

	private void tick(int times) { for (int i = 0; i < times; i++) world.tick(); }

	private class_3213 bar() { return player.bossBars.iterator().next(); }

	@Test
	void loading() { assertEquals("Blood Moon is not active.", run("status")); }

	@Test
	void status() {
		run("start");
		tick(40);
		assertEquals("Blood Moon is active. Remaining: 598 sec.", run("status"));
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
		class_3213 bar = bar();
		assertEquals("Blood Moon stopped.", run("stop"));
		assertFalse(bar.visible || world.method_8546() || !player.bossBars.isEmpty());
		assertEquals(List.of(class_3417.field_15195), player.sounds);
		assertEquals("§aThe Blood Moon has ended", player.messages.get(1));
	}

	@Test
	void reload() {
		run("start");
		tick(1200);
		class_3213 bar = bar();
		bar.method_14091(false);
		bar.method_14089(player);
		world.method_27910(0, 0, false, false);
		world.method_29199(0);
		assertEquals("Blood Moon reloaded.", run("reload"));
		assertTrue(bar.visible && bar.percent == 0.9F && bar() == bar && world.method_8546() && world.method_8532() == 13000);
	}

	@Test
	void nightfallRollAndEnd() {
		for (int i = 0; i < 200 && !world.method_8546(); i++) {
			world.method_29199(12998);
			tick(2);
		}
		tick(6000);
		assertTrue(world.method_8532() == 13000 && bar().percent == 0.5F);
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
		assertEquals(33 * (player.messages.size() - 1), world.entities.size());
		world.method_18456().clear();
		tick(600);
		assertEquals(33 * (player.messages.size() - 1), world.entities.size());
	}

	@Test
	void commandErrors() {
		for (String command : List.of("status", "start", "stop", "reload")) assertEquals("This command must be run in a world.", run(command, null, 4));
		run("start", world, 1);
		assertFalse(world.method_8546());
		assertEquals("Unknown or incomplete command: bloodmoon begin", run("begin"));
	}
}
