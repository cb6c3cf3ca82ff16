/*
 * Declares and registers every item of the mod under the "expheartofstonemod" namespace through
 * one deferred item register. Each entry is a supplier, so the item objects are built only when
 * register(eventBus) hooks the register to the bus and the item registry event runs. Several
 * entries are anonymous subclasses that add a dark gray description line and a dark green damage
 * line to the tooltip. Two mob hearts take the already built immortal item as an extra argument,
 * which fixes the order their fields must be declared in.
 */
package net.renvefen.heartofstonemod.item;

import java.util.List;

import net.renvefen.heartofstonemod.item.custom.HeartOfMobItem;
import net.renvefen.heartofstonemod.item.custom.HeartOfStoneItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every ITEMS.register call below only records a name and supplier until register(eventBus)
     * runs.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("expheartofstonemod");

    // <--- ITEMS --->
    public static final DeferredItem<Item> RESOURCIUM = ITEMS.register("resourcium",
            () -> new Item(new Item.Properties()){
                // Anonymous subclass whose only change is one dark gray translated tooltip line,
                // added before super runs so it sits above any lines the base item appends.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.resourcium.tooltip").withStyle(ChatFormatting.DARK_GRAY));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

                }
            });

    /**
     * Uses default properties, so it keeps the default stack size of 64.
     */
    public static final DeferredItem<Item> HEART_OF_THE_WARDEN = ITEMS.register("heart_of_the_warden",
            () -> new Item(new Item.Properties()));
    /**
     * Stacks to 16 instead of the default 64.
     */
    public static final DeferredItem<Item> HOLLOW_TOTEM = ITEMS.register("hollow_totem",
            () -> new Item(new Item.Properties().stacksTo(16)));

    /**
     * Uses default properties, so it keeps the default stack size of 64.
     */
    public static final DeferredItem<Item> SOUL_OF_THE_WORLDS = ITEMS.register("soul_of_the_worlds",
            () -> new Item(new Item.Properties()));

    /**
     * The three heart of stone tiers share one class and a stack size of one; only the two numbers
     * differ, rising from 1000 and 0.25 here to 5000 and 0.5, then 50000 and 0.9.
     */
    public static final DeferredItem<Item> HEARTOFSTONE = ITEMS.register("heart_of_stone",
            () -> new HeartOfStoneItem(new Item.Properties().stacksTo(1), 1000, 0.25f));
    public static final DeferredItem<Item> CHARGED_HEARTOFSTONE = ITEMS.register("charged_heart_of_stone",
            () -> new HeartOfStoneItem(new Item.Properties().stacksTo(1), 5000, 0.5f));
    public static final DeferredItem<Item> IMMORTAL_HEARTOFSTONE = ITEMS.register("immortal_heart_of_stone",
            () -> new HeartOfStoneItem(new Item.Properties().stacksTo(1), 50000, 0.9f));

    /**
     * Lists four entity types and passes the numbers 1000 and 10, with no fifth argument, unlike
     * the chicken and fire hearts below.
     */
    public static final DeferredItem<Item> HEART_OF_UNDEAD = ITEMS.register("heart_of_undead",
            () -> new HeartOfMobItem(new Item.Properties().stacksTo(1), 1000, List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.CREEPER, EntityType.SPIDER), 10){
                // Adds the gray description key and then the green damage key; a missing
                // translation shows as the raw key text in game.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_undead.tooltip").withStyle(ChatFormatting.DARK_GRAY));
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_undead.damagetooltip").withStyle(ChatFormatting.DARK_GREEN));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

                }
            });
    /**
     * Declared before HEART_OF_CHICKEN because that item's supplier calls get() on this one;
     * deferred entries register in declaration order, so moving this below would run that get()
     * before this item exists and fail.
     */
    public static final DeferredItem<Item> IMMORTAL_HEART_OF_CHICKEN = ITEMS.register("immortal_heart_of_chicken",
            () -> new HeartOfMobItem(new Item.Properties().stacksTo(1), 100, List.of(EntityType.CHICKEN), 1){
                // Reuses the plain chicken heart's description key and swaps in only its own
                // damage key, so both chicken hearts show the same gray line.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_chicken.tooltip").withStyle(ChatFormatting.DARK_GRAY));
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.immortal_heart_of_chicken.damagetooltip").withStyle(ChatFormatting.DARK_GREEN));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

                }
            });
    /**
     * Passes the already registered immortal chicken heart as the fifth argument; same entity list
     * and last number as that item, but 50 in place of its 100.
     */
    public static final DeferredItem<Item> HEART_OF_CHICKEN = ITEMS.register("heart_of_chicken",
            () -> new HeartOfMobItem(new Item.Properties().stacksTo(1), 50, List.of(EntityType.CHICKEN), 1, IMMORTAL_HEART_OF_CHICKEN.get()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_chicken.tooltip").withStyle(ChatFormatting.DARK_GRAY));
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_chicken.damagetooltip").withStyle(ChatFormatting.DARK_GREEN));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

                }
            });

    /**
     * Declared ahead of HEART_OF_FIRE for the same ordering reason as the immortal chicken heart;
     * its list holds only magma cubes.
     */
    public static final DeferredItem<Item> IMMORTAL_HEART_OF_FIRE = ITEMS.register("immortal_heart_of_fire",
            () -> new HeartOfMobItem(new Item.Properties().stacksTo(1), 300, List.of(EntityType.MAGMA_CUBE), 1){
                // Like the chicken pair, shares the plain fire heart's description key and differs
                // only in the damage key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_fire.tooltip").withStyle(ChatFormatting.DARK_GRAY));
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.immortal_heart_of_fire.damagetooltip").withStyle(ChatFormatting.DARK_GREEN));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

                }
            });
    /**
     * Links to the immortal fire heart built just above; its value is 60 against that item's 300,
     * with the same entity list and last number.
     */
    public static final DeferredItem<Item> HEART_OF_FIRE = ITEMS.register("heart_of_fire",
            () -> new HeartOfMobItem(new Item.Properties().stacksTo(1), 60, List.of(EntityType.MAGMA_CUBE), 1, IMMORTAL_HEART_OF_FIRE.get()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_fire.tooltip").withStyle(ChatFormatting.DARK_GRAY));
                    tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heart_of_fire.damagetooltip").withStyle(ChatFormatting.DARK_GREEN));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

                }
            });

    /**
     * The four totems are plain items limited to one per stack; nothing in this file gives them
     * behavior.
     */
    public static final DeferredItem<Item> TOTEM_OF_STONE = ITEMS.register("totem_of_stone",
            () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> TOTEM_OF_UNDEAD = ITEMS.register("totem_of_undead",
            () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> TOTEM_OF_CHICKEN = ITEMS.register("totem_of_chicken",
            () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> TOTEM_OF_FIRE = ITEMS.register("totem_of_fire",
            () -> new Item(new Item.Properties().stacksTo(1)));
    // <--- METHOD --->
    public static void register(IEventBus eventBus) {
        // Hooks the item register to the given bus; it must run once during mod setup, or none of
        // the items above exist and every get() on them fails.
        ITEMS.register(eventBus);
    }
}
