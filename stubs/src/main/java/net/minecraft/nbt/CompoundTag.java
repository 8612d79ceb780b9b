// Stands in for the game's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> implements Tag {
	public void m_128347_(String key, double value) {
		put(key, value);
	}

	public double m_128459_(String key) {
		return get(key) instanceof Double value ? value : 0;
	}
}
