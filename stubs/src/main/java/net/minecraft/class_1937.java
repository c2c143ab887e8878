// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public static final class_5321<class_1937> field_25179 = new class_5321<>();
	public class_5321<class_1937> key = field_25179;
	protected long timeOfDay;
	public boolean thundering;

	public class_1937(boolean isClient) { field_9236 = isClient; }

	public class_5321<class_1937> method_27983() { return key; }

	public long method_8532() { return timeOfDay; }

	public boolean method_8546() { return thundering; }

	public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }

	/**
	 * Always 64 here; Minecraft reads the column's terrain height.
	 */
	public int method_8624(class_2902.class_2903 heightmap, int x, int z) { return 64; }
}
