/*
 * Keeps zombies, skeletons, creepers and spiders from going after a player who holds certain
 * items, using two NeoForge listeners that the annotation registers statically. A target-change
 * event is cancelled while a totem of undead is in either hand, or while a heart of undead with a
 * positive collection is in the main hand. In the heart's case, each such event costs it one
 * point. A per-tick check also drops an existing player target for the same items, at no cost.
 */
package net.renvefen.heartofstonemod.item.custom;

import java.util.List;

import net.renvefen.heartofstonemod.item.ModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

//This class locks the monsters and stops them from targeting the player

@EventBusSubscriber(modid = "expheartofstonemod")
public class AntiMonsterLock {

    /**
     * Only these four types are affected, matched by EntityType, so other hostile mobs still
     * target players normally.
     */
    private static final List<EntityType<?>> deactivationList = List.of(
            EntityType.ZOMBIE,
            EntityType.SKELETON,
            EntityType.CREEPER,
            EntityType.SPIDER

    );

    /**
     * The else-if branch below needs the same mob type, so it runs only when the original target
     * is not a player; one event therefore costs at most one point.
     */
    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {

        //If the entity about to be set as target is a Player
        //And if the entity is in the deactivationlist
        if (event.getOriginalAboutToBeSetTarget() instanceof Player player && deactivationList.contains(event.getEntity().getType())) {

            // Cancelling for a totem does not return, so a heart of undead in the main hand is
            // still charged below.
            if (player.getMainHandItem().is(ModItems.TOTEM_OF_UNDEAD.get()) || player.getOffhandItem().is(ModItems.TOTEM_OF_UNDEAD.get())) event.setCanceled(true);

            // This check must come before the casts that follow; any other main-hand item ends the
            // method here.
            if (!(player.getMainHandItem().getItem() instanceof HeartOfMobItem)) return;
            if ((((HeartOfMobItem) player.getMainHandItem().getItem()).getCollection(player.getMainHandItem())) <= 0) return;

            // Other HeartOfMobItem stacks with a positive collection get this far but neither
            // cancel the event nor pay.
            if (player.getMainHandItem().is(ModItems.HEART_OF_UNDEAD.get())) event.setCanceled(true);

            HeartOfMobItem mobItem = (HeartOfMobItem) player.getMainHandItem().getItem();
            // Each targeting attempt that gets this far costs one collection point from the
            // main-hand heart of undead.
            if (player.getMainHandItem().is(ModItems.HEART_OF_UNDEAD.get())) mobItem.increaseColScore(player.getMainHandItem(), -1);
        }
        //Same as above, but for the new target
        else if (event.getNewAboutToBeSetTarget() instanceof Player player && deactivationList.contains(event.getEntity().getType())) {
            if (player.getMainHandItem().is(ModItems.TOTEM_OF_UNDEAD.get()) || player.getOffhandItem().is(ModItems.TOTEM_OF_UNDEAD.get())) event.setCanceled(true);

            if (!(player.getMainHandItem().getItem() instanceof HeartOfMobItem)) return;
            if ((((HeartOfMobItem) player.getMainHandItem().getItem()).getCollection(player.getMainHandItem())) <= 0) return;

            if (player.getMainHandItem().is(ModItems.HEART_OF_UNDEAD.get())) event.setCanceled(true);

            HeartOfMobItem mobItem = (HeartOfMobItem) player.getMainHandItem().getItem();
            if (player.getMainHandItem().is(ModItems.HEART_OF_UNDEAD.get())) mobItem.increaseColScore(player.getMainHandItem(), -1);
        }
    }

    //This method checks on every mob tick
    @SubscribeEvent
    public static void onMobTick(EntityTickEvent.Post event) {

        if (event.getEntity() instanceof Mob mob) {

            if (!deactivationList.contains(mob.getType())) return;

            if (mob.getTarget() instanceof Player player) {

                ItemStack stack = player.getMainHandItem();

                // The && keeps the cast from running unless the main hand holds the heart of
                // undead, and nothing is deducted here, so holding the heart costs nothing per
                // tick.
                if ((stack.is(ModItems.HEART_OF_UNDEAD.get()) && ((HeartOfMobItem) stack.getItem()).getCollection(stack) > 0) || player.getMainHandItem().is(ModItems.TOTEM_OF_UNDEAD.get()) || player.getOffhandItem().is(ModItems.TOTEM_OF_UNDEAD.get())) {
                    mob.setTarget(null);
                    mob.setLastHurtByMob(null);
                    mob.setAggressive(false);
                }
            }
        }
    }
}
