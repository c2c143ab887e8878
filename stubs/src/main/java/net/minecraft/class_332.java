// Stand-in for Minecraft's DrawContext.
package net.minecraft;

public class class_332 {
	public final int[] pixels;
	private final int width;

	public class_332(int width, int height) {
		this.width = width;
		pixels = new int[width * height];
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		// No alpha blending, unlike Minecraft.
		for (int y = y1; y < y2; y++) for (int x = x1; x < x2; x++) pixels[y * width + x] = color;
	}
}
