// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1657 {
	public final Set<class_3213> bossBars = new HashSet<>();

	public class_3222(class_3218 world, String name) { super(world, name); }
}
