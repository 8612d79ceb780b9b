/*
 * Builds the mod's entry point under the id mg_economy: constructing it registers the mod's item
 * registry on the mod event bus and binds the player-variables sync message, as discriminator 0,
 * to one network channel named after the mod.
 */
package net.torroto;

import net.torroto.network.TorroToModVariables;
import net.torroto.init.TorroToModItems;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraft.resources.ResourceLocation;

@Mod(TorroToMod.MODID)
public class TorroToMod {
	public static final String MODID = "mg_economy";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each side checks the other's version with equals, so a client and a server connect only when
	 * both report exactly 1.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public TorroToMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TorroToModItems.REGISTRY.register(bus);
		PACKET_HANDLER.registerMessage(0, TorroToModVariables.PlayerVariablesSyncMessage.class, TorroToModVariables.PlayerVariablesSyncMessage::buffer, TorroToModVariables.PlayerVariablesSyncMessage::new,
				TorroToModVariables.PlayerVariablesSyncMessage::handler);
	}
}
