/*
 * Checks that a charged heart of undead, or a totem of undead, stops hostile mobs from targeting
 * the player who holds it. The check happens both when a mob picks a target and on a later mob
 * tick. A blocked targeting by a heart costs one charge. A depleted heart, another mob's heart, or
 * a mob outside the affected kinds stops nothing.
 */
package net.renvefen.heartofstonemod.item.custom;

import static net.renvefen.heartofstonemod.TestGame.collection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.renvefen.heartofstonemod.TestGame;
import net.renvefen.heartofstonemod.item.ModItems;
import org.junit.jupiter.api.Test;

class AntiMonsterLockTest {
    /**
     * Returns whether a listener cancelled the change of target, which is how a mob is kept from
     * locking on.
     */
    private static boolean targetCancelled(EntityType<Mob> type, Player player) {
        return NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(new Mob(type, new Level()), player)).isCanceled();
    }

    @Test
    void chargedHeartOfUndeadStopsTheFourMobsForOneChargeATry() {
        // At charge 5, the cancelled zombie target leaves 4; the chicken is not stopped and costs
        // nothing, so the charge stays 4.
        Player player = TestGame.player(TestGame.stack(ModItems.HEART_OF_UNDEAD, 5), ItemStack.EMPTY);
        assertTrue(targetCancelled(EntityType.ZOMBIE, player));
        assertEquals(4, collection(player.getMainHandItem()));
        assertFalse(targetCancelled(EntityType.CHICKEN, player));
        assertEquals(4, collection(player.getMainHandItem()));

        // At charge 0 the heart no longer stops a skeleton, while a totem of undead in the off
        // hand stops a creeper with no charge set on it.
        assertFalse(targetCancelled(EntityType.SKELETON, TestGame.player(TestGame.stack(ModItems.HEART_OF_UNDEAD, 0), ItemStack.EMPTY)));
        assertTrue(targetCancelled(EntityType.CREEPER, TestGame.player(ItemStack.EMPTY, new ItemStack(ModItems.TOTEM_OF_UNDEAD.get()))));

        // Another mob heart neither stops the mob nor pays for it
        Player chickenHolder = TestGame.player(TestGame.stack(ModItems.HEART_OF_CHICKEN, 5), ItemStack.EMPTY);
        assertFalse(targetCancelled(EntityType.ZOMBIE, chickenHolder));
        assertEquals(5, collection(chickenHolder.getMainHandItem()));
    }

    @Test
    void tickClearsTheTargetOfAMobLockedOnAChargedHeartHolder() {
        // The target is set directly, skipping the cancellable event, so only the post-tick
        // listener can clear it.
        Mob spider = new Mob(EntityType.SPIDER, new Level());
        spider.setTarget(TestGame.player(TestGame.stack(ModItems.HEART_OF_UNDEAD, 1), ItemStack.EMPTY));
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(spider));
        assertNull(spider.getTarget());

        // At charge 0 the tick leaves the target in place, so the very same player object remains
        // the target.
        Player depleted = TestGame.player(TestGame.stack(ModItems.HEART_OF_UNDEAD, 0), ItemStack.EMPTY);
        spider.setTarget(depleted);
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(spider));
        assertSame(depleted, spider.getTarget());
    }
}
