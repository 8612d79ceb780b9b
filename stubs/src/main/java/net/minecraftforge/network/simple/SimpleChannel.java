// Stands in for Forge's SimpleChannel: a message to a player is handled on that player's client, if any.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, message -> {
			FriendlyByteBuf buffer = new FriendlyByteBuf();
			encoder.accept(type.cast(message), buffer);
			handler.accept(decoder.apply(buffer), NetworkEvent.Context::new);
		});
	}

	/**
	 * Forge sends the message over the network, but here it is encoded, decoded and handled at
	 * once, and only when the local player's name matches the target's.
	 */
	public void send(PacketDistributor.PacketTarget target, Object message) {
		Player client = Minecraft.m_91087_().f_91074_;
		if (client != null && client.name.equals(target.player().name))
			messages.get(message.getClass()).accept(message);
	}
}
