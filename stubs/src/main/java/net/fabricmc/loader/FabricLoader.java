// Stand-in for Fabric Loader.
package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class FabricLoader {
	public static void load(boolean client) throws Exception {
		// Only plain class-name strings work here; Fabric also allows objects with a value key.
		for (String main : strings("fabric.mod.json", "entrypoints", "main")) ((ModInitializer) create(main)).onInitialize();
		for (String entry : client ? strings("fabric.mod.json", "entrypoints", "client") : List.<String>of()) ((ClientModInitializer) create(entry)).onInitializeClient();
	}

	public static List<String> mixins() throws IOException {
		List<String> mixins = new ArrayList<>();
		for (String config : strings("fabric.mod.json", "mixins")) {
			String mixinPackage = strings(config, "package").get(0);
			// Collects only client lists; Mixin configs also list common and server mixins.
			for (String mixin : strings(config, "client")) mixins.add(mixinPackage + "." + mixin);
		}
		return mixins;
	}

	private static Object create(String name) throws Exception { return Class.forName(name).getConstructor().newInstance(); }

	private static List<String> strings(String resource, String... path) throws IOException {
		List<String> strings = new ArrayList<>();
		for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources(resource))) {
			JsonElement element = JsonParser.parseReader(new InputStreamReader(url.openStream()));
			for (String key : path) element = element.getAsJsonObject().has(key) ? element.getAsJsonObject().get(key) : new JsonArray();
			if (element.isJsonArray()) element.getAsJsonArray().forEach(value -> strings.add(value.getAsString()));
			else strings.add(element.getAsString());
		}
		return strings;
	}
}
