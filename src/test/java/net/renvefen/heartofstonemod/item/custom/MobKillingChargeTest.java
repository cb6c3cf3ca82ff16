/*
 * Checks that a player's kills charge an off-hand mob heart when the dead mob matches that heart,
 * upgrading it once it reaches its tier. Each death is posted with a generic damage source
 * credited to the killer. A kill with no killer, or of a different mob, adds nothing.
 */
package net.renvefen.heartofstonemod.item.custom;

import static net.renvefen.heartofstonemod.TestGame.collection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.renvefen.heartofstonemod.TestGame;
import net.renvefen.heartofstonemod.item.ModItems;
import org.junit.jupiter.api.Test;

class MobKillingChargeTest {
    private static void kill(EntityType<Mob> type, Entity killer) {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(new Mob(type, new Level()), new DamageSource(DamageTypes.GENERIC, killer)));
    }

    @Test
    void playerKillsOfTheHeartsOwnMobsChargeItUpToItsImmortalHeart() {
        // Starting from 48 with 1 per chicken, the first kill gives 49. A zombie kill and a
        // chicken with no killer both leave 49. The next chicken reaches 50, and the stack becomes
        // the immortal chicken heart.
        Player player = TestGame.player(ItemStack.EMPTY, TestGame.stack(ModItems.HEART_OF_CHICKEN, 48));
        kill(EntityType.CHICKEN, player);
        assertEquals(49, collection(player.getOffhandItem()));
        kill(EntityType.ZOMBIE, player);
        kill(EntityType.CHICKEN, null);
        assertEquals(49, collection(player.getOffhandItem()));
        kill(EntityType.CHICKEN, player);
        assertSame(ModItems.IMMORTAL_HEART_OF_CHICKEN.get(), player.getOffhandItem().getItem());
    }

    @Test
    void heartOfUndeadGainsItsScoreAndNeverConverts() {
        // One spider kill takes the undead heart from 995 to 1005, and the stack must still be a
        // heart of undead.
        Player player = TestGame.player(ItemStack.EMPTY, TestGame.stack(ModItems.HEART_OF_UNDEAD, 995));
        kill(EntityType.SPIDER, player);
        assertSame(ModItems.HEART_OF_UNDEAD.get(), player.getOffhandItem().getItem());
        assertEquals(1005, collection(player.getOffhandItem()));
    }
}
