package net.renvefen.heartofstonemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Loads the mod once through the loader, as the client does for the user "Steve", and makes the
 * players and stacks that the tests post game events with.
 */
public final class TestGame {
    public static final ModContainer MOD = load();

    private static ModContainer load() {
        new Minecraft(new User("Steve"));
        try {
            return ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stack of the item holding the given charge ("Collection"). */
    public static ItemStack stack(DeferredItem<Item> item, int collection) {
        ItemStack stack = new ItemStack(item.get());
        CompoundTag tag = new CompoundTag();
        tag.putInt("Collection", collection);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    public static int collection(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Collection");
    }

    public static Player player(ItemStack mainHand, ItemStack offHand) {
        Player player = new Player(new Level());
        player.getInventory().setItem(0, mainHand);
        player.getInventory().setItem(40, offHand);
        return player;
    }
}
