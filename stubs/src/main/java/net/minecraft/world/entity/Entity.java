// Stands in for the game's Entity: its level and capabilities, saved and loaded.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	private final Level level;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public Entity(Level level) {
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.capabilities;
	}

	public Level m_9236_() {
		return level;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return capabilities.values().stream().map(provider -> provider.getCapability(cap, side)).filter(LazyOptional::isPresent)
				.findFirst().orElse(LazyOptional.empty());
	}

	/**
	 * The game's save also writes position, motion and other entity data; this stub writes only
	 * each serializable capability under its key.
	 */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable)
				tag.put(key.toString(), serializable.serializeNBT());
		});
		return tag;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void load(CompoundTag tag) {
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable serializable && tag.get(key.toString()) instanceof Tag data)
				serializable.deserializeNBT(data);
		});
	}
}
