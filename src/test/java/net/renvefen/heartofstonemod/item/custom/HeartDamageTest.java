/*
 * Checks how hearts and totems change the damage a player takes. Each test posts an
 * incoming-damage event and reads back the amount the listeners leave. Hearts act from a main
 * inventory slot and pay charge for each point they remove. Held totems set the damage outright
 * and leave a carried heart's charge untouched.
 */
package net.renvefen.heartofstonemod.item.custom;

import static net.renvefen.heartofstonemod.TestGame.collection;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.renvefen.heartofstonemod.TestGame;
import net.renvefen.heartofstonemod.item.ModItems;
import org.junit.jupiter.api.Test;

class HeartDamageTest {
    /** A player with nothing in hand and the heart in a main inventory slot. */
    private static Player carrying(ItemStack heart) {
        // Both hands stay empty and the heart sits in slot 20, away from slots 0 and 40, so it
        // acts only as carried.
        Player player = TestGame.player(ItemStack.EMPTY, ItemStack.EMPTY);
        player.getInventory().setItem(20, heart);
        return player;
    }

    /**
     * Returns the damage after every listener ran; the source credits no entity.
     */
    private static float hurt(Player player, ResourceKey<DamageType> type, float amount) {
        return NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(player, new DamageSource(type, null), amount)).getAmount();
    }

    @Test
    void stoneHeartReducesAnyDamageForTenChargePerPoint() {
        ItemStack heart = TestGame.stack(ModItems.HEARTOFSTONE, 100);
        // A 25% cut takes 8 damage to 6; the 2 points removed cost 20 charge, taking 100 to 80.
        assertEquals(6, hurt(carrying(heart), DamageTypes.GENERIC, 8));
        assertEquals(80, collection(heart));

        // Too little charge for the full reduction: the damage less charge / 10
        ItemStack weak = TestGame.stack(ModItems.HEARTOFSTONE, 15);
        // Charge 15 pays for 1 point (15 / 10 rounded down), so 8 becomes 7 and 10 charge is
        // spent, leaving 5; a charged heart at 15 gives the same result.
        assertEquals(7, hurt(carrying(weak), DamageTypes.GENERIC, 8));
        assertEquals(5, collection(weak));
        ItemStack weakCharged = TestGame.stack(ModItems.CHARGED_HEARTOFSTONE, 15);
        assertEquals(7, hurt(carrying(weakCharged), DamageTypes.GENERIC, 8));
        assertEquals(5, collection(weakCharged));
    }

    @Test
    void chickenHeartHalvesFallDamageCarryingTheFloorsFraction() {
        ItemStack heart = TestGame.stack(ModItems.HEART_OF_CHICKEN, 10);
        Player player = carrying(heart);
        // Generic damage is untouched. Each 5-point fall halves to 2.5, and the expected 3 then 2
        // means the half point carries from one fall to the next. The 5 points removed in all cost
        // 5 charge, taking 10 to 5.
        assertEquals(8, hurt(player, DamageTypes.GENERIC, 8));
        assertEquals(3, hurt(player, DamageTypes.FALL, 5));
        assertEquals(2, hurt(player, DamageTypes.FALL, 5));
        assertEquals(5, collection(heart));
    }

    @Test
    void fireHeartHalvesFireDamage() {
        ItemStack heart = TestGame.stack(ModItems.HEART_OF_FIRE, 10);
        // 6 fire damage halves to 3, and the 3 points removed cost 3 charge, taking 10 to 7.
        assertEquals(3, hurt(carrying(heart), DamageTypes.ON_FIRE, 6));
        assertEquals(7, collection(heart));
    }

    @Test
    void immortalChickenHeartBlocksAFallItsChargeCovers() {
        ItemStack heart = TestGame.stack(ModItems.IMMORTAL_HEART_OF_CHICKEN, 10);
        // The 8-point fall is blocked entirely and charge drops from 10 to 2, one per point
        // removed.
        assertEquals(0, hurt(carrying(heart), DamageTypes.FALL, 8));
        assertEquals(2, collection(heart));
    }

    @Test
    void heldTotemsSetTheDamageAndNoHeartPays() {
        ItemStack heart = TestGame.stack(ModItems.HEARTOFSTONE, 100);
        Player player = carrying(heart);
        player.getInventory().setItem(40, new ItemStack(ModItems.TOTEM_OF_STONE.get()));
        // A totem of stone in the off hand sets 10 damage to 1, within 1e-6, while the carried
        // heart keeps its 100.
        assertEquals(1, hurt(player, DamageTypes.GENERIC, 10), 1e-6);
        assertEquals(100, collection(heart));

        // A totem of chicken in the off hand and a totem of fire in the main hand each set the
        // matching damage to 0.
        assertEquals(0, hurt(TestGame.player(ItemStack.EMPTY, new ItemStack(ModItems.TOTEM_OF_CHICKEN.get())), DamageTypes.FALL, 8));
        assertEquals(0, hurt(TestGame.player(new ItemStack(ModItems.TOTEM_OF_FIRE.get()), ItemStack.EMPTY), DamageTypes.IN_FIRE, 8));
    }
}
