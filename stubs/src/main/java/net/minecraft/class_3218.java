// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;

public class class_3218 extends class_1937 {
	private final List<class_3222> players = new ArrayList<>();
	public final List<class_1297> entities = new ArrayList<>();

	public class_3218() { super(false); }

	public List<class_3222> method_18456() { return players; }

	/**
	 * Stores only thundering; Minecraft also sets rain and both durations.
	 */
	public void method_27910(int clearTicks, int rainTicks, boolean raining, boolean thundering) { this.thundering = thundering; }

	public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return true;
	}

	public void tick() {
		timeOfDay++;
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
	}
}
