// Stand-in for the game's client launch: signs in --username, loads the mod on the client and prints its creative tabs.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        int username = Arrays.asList(args).indexOf("--username");
        new Minecraft(new User(username >= 0 && username + 1 < args.length ? args[username + 1] : "Player"));
        ModContainer mod = ModLoader.load(Dist.CLIENT);
        // Prints only this mod's creative tabs and their tooltips, whereas the game's launcher
        // opens a game window.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            if (!BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).startsWith(mod.getModId() + ":")) continue;
            System.out.println("Creative tab: " + tab.getDisplayName().getString());
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + Component.translatable(stack.getItem().getDescriptionId()).getString());
                List<Component> tooltip = new ArrayList<>();
                stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
                tooltip.forEach(line -> System.out.println("    " + line.getString()));
            }
        }
    }
}
