// Stands in for the game's InteractionResultHolder: the result of a use and the stack it used.
package net.minecraft.world;

public record InteractionResultHolder<T>(T m_19095_) {
}
