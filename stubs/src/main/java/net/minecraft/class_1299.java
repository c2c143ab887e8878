// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1642> field_6051 = new class_1299<>(class_1642::new);
	public static final class_1299<class_1613> field_6137 = new class_1299<>(class_1613::new);
	public static final class_1299<class_1588> field_6145 = new class_1299<>(class_1588::new);
	public static final class_1299<class_1309> field_6078 = new class_1299<>(class_1309::new);
	public static final class_1299<class_1627> field_6098 = new class_1299<>(class_1627::new);
	public static final class_1299<class_1628> field_6079 = new class_1299<>(class_1628::new);
	public static final class_1299<class_1297> field_6112 = new class_1299<>(class_1297::new);
	public static final class_1299<class_1634> field_6059 = new class_1299<>(class_1634::new);

	private final Function<class_1937, T> factory;

	class_1299(Function<class_1937, T> factory) { this.factory = factory; }

	/**
	 * The reason is ignored here, and this never returns null; the real method can.
	 */
	public T method_5883(class_1937 world, class_3730 reason) { return factory.apply(world); }
}
