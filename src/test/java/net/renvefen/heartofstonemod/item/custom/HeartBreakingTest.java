/*
 * Checks how breaking blocks charges a heart of stone. Each deepslate the player breaks adds
 * charge, and reaching a tier's threshold swaps the stack for the next heart with the charge reset
 * to 0. Break events carry only the block's default state and the player. A silk touch tool adds
 * nothing.
 */
package net.renvefen.heartofstonemod.item.custom;

import static net.renvefen.heartofstonemod.TestGame.collection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.renvefen.heartofstonemod.TestGame;
import net.renvefen.heartofstonemod.block.ModBlocks;
import net.renvefen.heartofstonemod.item.ModItems;
import org.junit.jupiter.api.Test;

class HeartBreakingTest {
    private static void breakBlock(Player player, Block block) {
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(block.defaultBlockState(), player));
    }

    @Test
    void deepslateChargesTheOffhandHeartUpToTheNextTier() {
        // Starting from 996 with 2 per deepslate, one break gives 998. The ore adds nothing even
        // though it copies deepslate. The next break reaches 1000, and the stack becomes a charged
        // heart at 0.
        Player player = TestGame.player(ItemStack.EMPTY, TestGame.stack(ModItems.HEARTOFSTONE, 996));
        breakBlock(player, Blocks.DEEPSLATE);
        assertEquals(998, collection(player.getOffhandItem()));
        breakBlock(player, ModBlocks.DEEPSLATE_RESOURCIUM_ORE.get());
        assertEquals(998, collection(player.getOffhandItem()));
        breakBlock(player, Blocks.DEEPSLATE);
        assertSame(ModItems.CHARGED_HEARTOFSTONE.get(), player.getOffhandItem().getItem());
        assertEquals(0, collection(player.getOffhandItem()));

        // Starting from 4998, the 2 from one break reaches 5000, enough to turn the charged heart
        // into the immortal one.
        player.setItemInHand(InteractionHand.OFF_HAND, TestGame.stack(ModItems.CHARGED_HEARTOFSTONE, 4998));
        breakBlock(player, Blocks.DEEPSLATE);
        assertSame(ModItems.IMMORTAL_HEARTOFSTONE.get(), player.getOffhandItem().getItem());

        // A main-hand heart upgrades at its own threshold, not at the off-hand heart's
        Player twoHearts = TestGame.player(TestGame.stack(ModItems.CHARGED_HEARTOFSTONE, 1500), TestGame.stack(ModItems.HEARTOFSTONE, 10));
        // The main-hand heart goes from 1500 to 1502, past the plain heart's 1000 threshold, yet
        // it must stay charged.
        breakBlock(twoHearts, Blocks.DEEPSLATE);
        assertSame(ModItems.CHARGED_HEARTOFSTONE.get(), twoHearts.getMainHandItem().getItem());
    }

    @Test
    void silkTouchAddsNothing() {
        ItemStack pickaxe = new ItemStack(ModItems.RESOURCIUM.get());
        Player player = TestGame.player(pickaxe, TestGame.stack(ModItems.HEARTOFSTONE, 10));
        // The enchantment is looked up through the player's level registries, which must hold silk
        // touch for this to work.
        pickaxe.enchant(player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.SILK_TOUCH), 1);
        breakBlock(player, Blocks.DEEPSLATE);
        // The charge stays at 10, so silk touch cancels the 2 that a deepslate break would add.
        assertEquals(10, collection(player.getOffhandItem()));
    }
}
