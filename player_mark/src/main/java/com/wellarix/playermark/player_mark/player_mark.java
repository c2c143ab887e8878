/*
 * Registers a block-use handler that, once the world, player, clicked block and held stack pass
 * its checks, stores the player's name under OWNER_TAG in the stack's class_9334.field_49628
 * component and adds an "Owner: name" lore line. markItem writes the tag, then calls addLore; a
 * stack already holding the tag returns early, so it gets one owner line.
 */
package com.wellarix.playermark.player_mark;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class player_mark implements ModInitializer {
	public static final String OWNER_TAG = "PlayerMarkOwner";

	@Override
	public void onInitialize() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (world.field_9236) return class_1269.field_5811;
			if (!(player instanceof class_3222 serverPlayer)) return class_1269.field_5811;

			// Only a click on class_2246.field_16331 goes on; any other block returns field_5811
			// with nothing changed.
			if (world.method_8320(hitResult.method_17777()).method_26204() != class_2246.field_16331) {
				return class_1269.field_5811;
			}

			class_1799 stack = player.method_5998(hand);
			if (stack.method_7960()) return class_1269.field_5811;
			// Empty stacks and items that are a class_1747 are skipped and never marked.
			if (stack.method_7909() instanceof class_1747) return class_1269.field_5811;

			return markItem(serverPlayer, stack);
		});
	}

	private class_1269 markItem(class_3222 player, class_1799 stack) {
		class_9279 component = stack.method_58694(class_9334.field_49628);
		class_2487 nbt;
		// With no component yet, marking starts from an empty compound.
		if (component == null) {
			nbt = new class_2487();
		} else {
			nbt = component.method_57461();
		}

		// A marked stack keeps its first owner: no overwrite and no second lore line.
		if (nbt.method_10545(OWNER_TAG)) {
			return class_1269.field_5814;
		}

		String ownerName = player.method_5477().getString();
		nbt.method_10582(OWNER_TAG, ownerName);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

		addLore(stack, ownerName);
		return class_1269.field_5812;
	}

	private void addLore(class_1799 stack, String owner) {
		List<class_2561> lore = new ArrayList<>();

		// Existing lore lines are copied first, so the owner line is appended last.
		class_9290 existing = stack.method_58694(class_9334.field_49632);
		if (existing != null) {
			lore.addAll(existing.comp_2400());
		}

		lore.add(class_2561.method_43470("Owner: " + owner).method_27692(class_124.field_1080));
		stack.method_57379(class_9334.field_49632, new class_9290(lore));
	}
}
