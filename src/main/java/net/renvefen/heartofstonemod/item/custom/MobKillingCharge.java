/*
 * Charges a mob heart held in the off-hand when the player holding it kills one of that heart's
 * listed mob types. On each living death credited to a player, the handler adds the heart's own
 * score to its charge and then asks it to check for an upgrade.
 */
package net.renvefen.heartofstonemod.item.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "expheartofstonemod")
public class MobKillingCharge {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        Entity killedEntity = event.getEntity();

        // Deaths with no attacking entity, or with an attacker that is not a player, are ignored.
        if (event.getSource().getEntity() instanceof Player player) {
            ItemStack stack = player.getOffhandItem();

            // Only a kill of one of the heart's own mob types charges it.
            if (stack.getItem() instanceof HeartOfMobItem item && item.getMobKillable().contains(killedEntity.getType())) {

                // The charge is added before the upgrade check, so a kill that reaches the
                // threshold upgrades the heart on the same kill.
                item.increaseColScore(stack, item.getAddScore());
                item.convertionReached(player);
            }
        }
    }
}
