// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, String> {
	public boolean method_10545(String key) { return containsKey(key); }

	public void method_10582(String key, String value) { put(key, value); }
}
