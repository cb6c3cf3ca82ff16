/*
 * Registers one creative inventory tab for the "expheartofstonemod" namespace through a NeoForge
 * deferred register. The tab is built by a supplier, so its icon and item list read ModItems and
 * ModBlocks entries only when the tab is built and filled, after those items exist.
 * register(eventBus) must be called for the tab to be added at all.
 */
package net.renvefen.heartofstonemod.item;

import java.util.function.Supplier;

import net.renvefen.heartofstonemod.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    /**
     * Holds the tab entry until register(eventBus) attaches this register to the bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "expheartofstonemod");

    /**
     * The icon lambda makes a fresh heart of stone stack each time it is asked for, and the title
     * is a translation key looked up in the language files.
     */
    public static final Supplier<CreativeModeTab> HEARTOFSTONE_TAB = CREATIVE_MODE_TAB.register("heartofstone_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.HEARTOFSTONE.get()))
            .title(Component.translatable("creativetab.expheartofstonemod.heartofstone_tab"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Items show in the tab in exactly this accept order, so reordering these
                        // lines reorders the tab.
                        output.accept(ModItems.RESOURCIUM.get());
                        output.accept(ModItems.HEART_OF_THE_WARDEN.get());
                        output.accept(ModItems.HOLLOW_TOTEM.get());
                        output.accept(ModItems.SOUL_OF_THE_WORLDS.get());
                        // The ore is passed as its block, which accept takes because blocks are
                        // item-like.
                        output.accept(ModBlocks.DEEPSLATE_RESOURCIUM_ORE.get());
                        output.accept(ModItems.HEARTOFSTONE.get());
                        output.accept(ModItems.CHARGED_HEARTOFSTONE.get());
                        output.accept(ModItems.IMMORTAL_HEARTOFSTONE.get());
                        output.accept(ModItems.HEART_OF_UNDEAD.get());
                        output.accept(ModItems.HEART_OF_CHICKEN.get());
                        output.accept(ModItems.IMMORTAL_HEART_OF_CHICKEN.get());
                        output.accept(ModItems.HEART_OF_FIRE.get());
                        output.accept(ModItems.IMMORTAL_HEART_OF_FIRE.get());
                        output.accept(ModItems.TOTEM_OF_STONE.get());
                        output.accept(ModItems.TOTEM_OF_UNDEAD.get());
                        output.accept(ModItems.TOTEM_OF_CHICKEN.get());
                        output.accept(ModItems.TOTEM_OF_FIRE.get());

                    }).build());

    // <--- METHOD --->
    public static void register(IEventBus eventBus) {
        // Attaches the tab register to the given bus; call it once during mod construction, before
        // registry events fire.
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
