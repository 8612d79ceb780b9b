// Stands in for Forge's RegistryObject: the registered value, once the registry is filled.
package net.minecraftforge.registries;

public class RegistryObject<T> {
	T value;

	/**
	 * Null before filling here; Forge throws.
	 */
	public T get() {
		return value;
	}
}
