// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
	public class_1324 maxHealth = new class_1324(20), attackDamage;
	public class_1799 mainHand = new class_1799(null, 0);
	public final List<class_1293> effects = new ArrayList<>();
	public float health = 20;

	public class_1309(class_1937 world) { super(world); }

	public class_1324 method_5996(class_5134 attribute) { return attribute == class_5134.field_23716 ? maxHealth : attackDamage; }

	/**
	 * Not clamped to 0..max health, unlike Minecraft.
	 */
	public void method_6033(float health) { this.health = health; }

	public float method_6063() { return (float) maxHealth.method_6201(); }

	public void method_5673(class_1304 slot, class_1799 stack) { mainHand = stack; }

	public boolean method_6092(class_1293 effect) { return effects.add(effect); }

	public class_1799 method_5998(class_1268 hand) { return mainHand; }
}
