/*
 * Checks that using a class_2246.field_16331 block with a class_1802.field_8102 stack in the main
 * hand marks the stack once for a server player. The owner's name goes into custom data under
 * PlayerMarkOwner, and an owner line is appended to the lore. Every other combination is expected
 * to pass and leave the stack unmarked.
 */
package com.wellarix.playermark.player_mark;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;

class PlayerMarkTest {
	private final class_3218 world = new class_3218();
	/**
	 * One stack per test instance, since marks stay on it.
	 */
	private final class_1799 bow = new class_1799(class_1802.field_8102);

	@BeforeAll
	static void load() throws Exception { FabricLoader.load(true); }

	/**
	 * Takes the world from the player, so a client-side player uses its own world.
	 */
	private class_1269 use(class_1657 player, class_2248 block, class_1799 stack) {
		player.method_37908().blocks.put(new class_2338(0, 64, 0), new class_2680(block));
		player.method_5673(class_1304.field_6173, stack);
		return UseBlockCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, new class_3965(new class_2338(0, 64, 0)));
	}

	private class_1269 use(class_1799 stack) { return use(new class_3222(world, "Steve"), class_2246.field_16331, stack); }

	@Test
	void marks() {
		bow.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("Sharp"))));
		assertEquals(class_1269.field_5812, use(bow));
		assertEquals("Steve", bow.method_58694(class_9334.field_49628).method_57461().get("PlayerMarkOwner"));
		assertEquals(List.of(class_2561.method_43470("Sharp"), class_2561.method_43470("Owner: Steve").method_27692(class_124.field_1080)),
				bow.method_58694(class_9334.field_49632).comp_2400());
	}

	@Test
	void marksOnce() {
		use(bow);
		// Already marked: the use is refused and no second lore line is added.
		assertEquals(class_1269.field_5814, use(bow));
		assertEquals(1, bow.method_58694(class_9334.field_49632).comp_2400().size());
	}

	@Test
	void otherUsesPass() {
		// An empty stack, another item, another block, a client-world player and a plain
		// class_1657 each pass.
		for (class_1269 result : List.of(use(new class_1799(null, 0)), use(new class_1799(new class_1747())),
				use(new class_3222(world, "Steve"), new class_2248(), bow), use(new class_1657(new class_638(), "Steve"), class_2246.field_16331, bow),
				use(new class_1657(world, "Steve"), class_2246.field_16331, bow))) {
			assertEquals(class_1269.field_5811, result);
		}
		assertNull(bow.method_58694(class_9334.field_49628));
	}
}
