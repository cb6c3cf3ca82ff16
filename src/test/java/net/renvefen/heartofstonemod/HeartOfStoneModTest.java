/*
 * Loads the mod once through TestGame and checks what is visible outside the item code. This
 * covers the registered items and the ore's block item, the heart upgrade links, the client setup
 * log, the config screen extension, the creative tab's contents and order, and the tooltips. All
 * tests share the one loaded mod container, so the events they post reach the same registered
 * listeners.
 */
package net.renvefen.heartofstonemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.renvefen.heartofstonemod.block.ModBlocks;
import net.renvefen.heartofstonemod.item.ModCreativeModeTabs;
import net.renvefen.heartofstonemod.item.ModItems;
import net.renvefen.heartofstonemod.item.custom.HeartOfMobItem;
import org.junit.jupiter.api.Test;

class HeartOfStoneModTest {
    /**
     * Reading TestGame.MOD triggers the single load, so every test here sees the registries
     * already filled.
     */
    private static final ModContainer MOD = TestGame.MOD;

    @Test
    void loadRegistersItemsBlockAndUpgrades() {
        // 16 items and the ore's block item, each bound (get() throws before registration)
        assertEquals(17, ModItems.ITEMS.getEntries().stream().map(DeferredHolder::get).distinct().count());
        // The ore's item comes from ModBlocks.registerBlock, which adds a BlockItem under the
        // ore's name.
        assertInstanceOf(BlockItem.class, ModBlocks.DEEPSLATE_RESOURCIUM_ORE.get().asItem());
        // Both hearts must be HeartOfMobItem instances whose upgrade is the immortal heart of the
        // same mob; the cast throws if one is not.
        assertSame(ModItems.IMMORTAL_HEART_OF_CHICKEN.get(), ((HeartOfMobItem) ModItems.HEART_OF_CHICKEN.get()).getUpgradeItem());
        assertSame(ModItems.IMMORTAL_HEART_OF_FIRE.get(), ((HeartOfMobItem) ModItems.HEART_OF_FIRE.get()).getUpgradeItem());
    }

    @Test
    void clientSetupLogsTheUserName() {
        // System.err is swapped for a buffer so the setup output can be read as text; the finally
        // restores it even if posting throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // Posting on the mod's own bus reaches its client setup listener; the expected name
            // comes from the user "Steve" that TestGame signs in.
            MOD.getEventBus().post(new FMLClientSetupEvent());
        } finally {
            System.setErr(err);
        }
        // The supplier renders the captured log only when an assertion fails.
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP"), log::toString);
        assertTrue(log.toString().contains("MINECRAFT NAME >> Steve"), log::toString);
    }

    @Test
    void configScreenFactoryOpensThisModsConfigurationScreen() {
        // orElseThrow fails the test if the mod registered no config screen factory on its
        // container.
        IConfigScreenFactory factory = MOD.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        Screen screen = factory.createScreen(MOD, new Screen());
        // assertInstanceOf returns the screen already cast, so its mod field can be read in the
        // same step.
        assertEquals("expheartofstonemod", assertInstanceOf(ConfigurationScreen.class, screen).mod.getModId());
    }

    @Test
    void creativeTabShowsTitleIconAndEntriesInOrder() {
        CreativeModeTab tab = ModCreativeModeTabs.HEARTOFSTONE_TAB.get();
        // The title goes through the lang file; a missing key would show the key itself instead of
        // the title.
        assertEquals("Heart of Stone", tab.getDisplayName().getString());
        assertSame(ModItems.HEARTOFSTONE.get(), tab.getIconItem().getItem());
        // The list is compared element by element, so this fixes the order the tab adds its
        // entries, with the ore's block item fifth.
        assertEquals(List.of("Resourcium", "Heart of the Warden", "Hollow Totem", "Soul of the Worlds", "Deepslate Resourcium Ore",
                        "Heart of Stone", "Charged Heart of Stone", "Immortal Heart of Stone", "Heart of Undead", "Heart of Chicken",
                        "Immortal Heart of Chicken", "Heart of Fire", "Immortal Heart of Fire", "Totem of Stone", "Totem of Undead",
                        "Totem of Chicken", "Totem of Fire"),
                tab.getDisplayItems().stream().map(stack -> Component.translatable(stack.getItem().getDescriptionId()).getString()).toList());
    }

    @Test
    void tooltipsShowLangTextDamageAndCharge() {
        // A fresh stack has no stored charge, so it reads 0/1000; the chicken heart built with
        // charge 7 reads 7/50.
        assertEquals(List.of("Charges while you mine deepslate with it in your off hand", "Damage taken: -25%", "Charge: 0/1000"),
                tooltip(new ItemStack(ModItems.HEARTOFSTONE.get())));
        assertEquals(List.of("Charges as you slay chickens", "Halves fall damage", "Charge: 7/50"),
                tooltip(TestGame.stack(ModItems.HEART_OF_CHICKEN, 7)));
    }

    /**
     * Collects the lines appendHoverText adds and turns them into plain strings through the lang
     * text.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
