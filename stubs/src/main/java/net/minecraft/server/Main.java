// Stand-in for Minecraft's dedicated server.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;

public class Main {
	public static void main(String[] args) throws Exception {
		FabricLoader.load(false);
		class_3218 world = new class_3218();
		class_2170 commands = new class_2170();
		// Unlike the real server, one player exists from startup without connecting.
		world.method_18456().add(new class_3222(world, "Player"));
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() { synchronized (world) { world.tick(); } }
		}, 0, 50);
		for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
			String line = console.nextLine();
			synchronized (world) { commands.execute(new class_2168(world, 4, new ArrayList<>()), line); }
		}
	}
}
