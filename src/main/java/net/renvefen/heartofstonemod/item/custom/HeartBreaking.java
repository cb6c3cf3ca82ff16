/*
 * Rewards a heart of stone held in the offhand when the player breaks deepslate without Silk Touch
 * on the main-hand tool. Each qualifying break adds 2 to that stack's collection and then runs the
 * heart's conversion check.
 */
package net.renvefen.heartofstonemod.item.custom;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

//This class increases the collection score of a Stone heart held in the offhand when deepslate is broken
@EventBusSubscriber(modid = "expheartofstonemod")
public class HeartBreaking {

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {

        Player player = event.getPlayer();
        ItemStack offhand = player.getOffhandItem();
        // Only the offhand is checked, so a heart in the main hand or elsewhere earns nothing.
        if (!(offhand.getItem() instanceof HeartOfStoneItem)) return;

        //Return if block is broken using Silk Touch
        if (player.getMainHandItem().getEnchantmentLevel(
        player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.SILK_TOUCH)
        ) > 0) return;

        // Only plain deepslate passes; any other block, including cobbled deepslate, returns here.
        if (event.getState().getBlock() != Blocks.DEEPSLATE && event.getState().getBlock() != Blocks.DEEPSLATE) return;

        HeartOfStoneItem item = (HeartOfStoneItem) offhand.getItem();
        item.increaseColScore(offhand, 2);
        // It runs after the increase, so the check sees the updated score.
        item.convertionReached(player);

    }

}
