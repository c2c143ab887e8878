// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Set;

public class class_2248 {
	public final Set<class_3481> tags;

	public class_2248(class_3481... tags) { this.tags = Set.of(tags); }
}
