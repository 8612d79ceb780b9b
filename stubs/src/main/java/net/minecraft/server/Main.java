// Stands in for the game's server: loads the mod as Forge would, then runs one player action a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
	private static boolean loaded;
	private final Level level = new Level(false, new ArrayList<>());
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

	public static void main(String[] args) throws Exception {
		Main server = new Main(args);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
	}

	public Main(String... names) throws Exception {
		load();
		for (String name : names)
			level.players().add(new ServerPlayer(level, name));
		Minecraft.m_91087_().f_91074_ = names.length > 0 ? new Player(new Level(true, new ArrayList<>()), names[0]) : null;
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
	}

	private static void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		ForgeRegistries.ITEMS.put("minecraft:dirt", new Item(new Item.Properties()));
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Path root = Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Iterator<Path> it = files.filter(file -> file.toString().endsWith(".class")).iterator(); it.hasNext();) {
				String name = root.relativize(it.next()).toString().replace(".class", "").replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
			}
		}
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterCapabilitiesEvent());
	}

	public void run(String line) {
		String[] words = line.split(" ");
		try {
			Player player = level.players().stream().filter(p -> p.name.equals(words[0])).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("No player " + words[0]));
			if (words[1].startsWith("/")) {
				commands.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(player));
				return;
			}
			switch (words[1]) {
				case "give" -> {
					ItemStack stack = new ItemStack(item(words[2]));
					stack.m_41764_(Integer.parseInt(words[3]));
					ItemHandlerHelper.giveItemToPlayer(player, stack);
				}
				case "use" -> {
					player.mainHand = held(player, words[2]);
					player.mainHand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
				}
				case "drop" -> {
					ItemStack held = held(player, words[2]);
					ItemStack thrown = new ItemStack(held.m_41720_());
					thrown.m_41764_(Math.min(Integer.parseInt(words[3]), held.m_41613_()));
					held.m_41774_(thrown.m_41613_());
					MinecraftForge.EVENT_BUS.post(new ItemTossEvent(new ItemEntity(level, thrown), player));
				}
				case "levels" -> player.m_6749_(Integer.parseInt(words[2]));
				// The game's respawn copies some player data itself before Clone; die here copies
				// nothing and relies on Clone handlers alone, while rejoin restores saved
				// capabilities, the inventory and f_36078_.
				case "die", "rejoin" -> {
					ServerPlayer next = new ServerPlayer(level, player.name);
					if (words[1].equals("die"))
						MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(next, player));
					else {
						next.load(player.save());
						next.inventory = player.inventory;
						next.f_36078_ = player.f_36078_;
					}
					level.players().set(level.players().indexOf(player), next);
				}
				case "inv" -> System.out.println(player.name + " inventory: " + player.inventory.stream()
						.map(stack -> path(stack.m_41720_()) + " x" + stack.m_41613_()).collect(Collectors.joining(", ")));
				default -> throw new IllegalArgumentException("Unknown action " + words[1]);
			}
			player.inventory.removeIf(ItemStack::m_41619_);
		} catch (CommandSyntaxException e) {
			System.out.println(e.getMessage());
		} catch (RuntimeException e) {
			System.out.println(e);
		}
	}

	private static Item item(String path) {
		return ForgeRegistries.ITEMS.entrySet().stream().filter(entry -> entry.getKey().endsWith(":" + path)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No item " + path)).getValue();
	}

	private static String path(Item item) {
		return ForgeRegistries.ITEMS.entrySet().stream().filter(entry -> entry.getValue() == item).findFirst().get().getKey().split(":")[1];
	}

	private static ItemStack held(Player player, String path) {
		Item item = item(path);
		return player.inventory.stream().filter(stack -> stack.m_41720_() == item).findFirst()
				.orElseThrow(() -> new IllegalArgumentException(player.name + " has no " + path));
	}
}
