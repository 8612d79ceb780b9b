/*
 * Registers the three currency items in a deferred item register under the mod id. Each item is
 * built lazily from its supplier, and the procedures use each RegistryObject's get() both to
 * compare a held item's type and to create new stacks of that item.
 */
package net.torroto.init;

import net.torroto.TorroToMod;
import net.torroto.item.DollerItem;
import net.torroto.item.FiveDollerItem;
import net.torroto.item.TenDollerItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TorroToModItems {

    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, TorroToMod.MODID);
    public static final RegistryObject<Item> FIVE_DOLLER = REGISTRY.register("five_doller", () -> new FiveDollerItem());
    public static final RegistryObject<Item> DOLLER = REGISTRY.register("doller", () -> new DollerItem());
    public static final RegistryObject<Item> TEN_DOLLER = REGISTRY.register("ten_doller", () -> new TenDollerItem());
}
