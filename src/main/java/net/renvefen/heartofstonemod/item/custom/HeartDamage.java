/*
 * Reduces incoming damage to a player by spending the collection score stored on heart items
 * anywhere in the inventory. Groups are searched in a fixed order: heart of stone, charged heart
 * of stone, chicken heart on fall damage, fire heart on fire damage, then the immortal versions.
 * In each group, a first pass picks a stack whose score covers its full reduction and overwrites
 * any earlier pick, while a fallback pass runs only if nothing has been picked yet. Totems held in
 * either hand then take over by setting the amount directly and clearing the pick. Finally the
 * chosen stack pays for the damage it removed, and the event amount is replaced.
 */
package net.renvefen.heartofstonemod.item.custom;

import net.renvefen.heartofstonemod.item.ModItems;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "expheartofstonemod")
public class HeartDamage {


    /**
     * Runs for every living entity; anything that is not a player passes through unchanged.
     */
    @SubscribeEvent
    public static void onDamage (LivingIncomingDamageEvent event) {

        //If the damaged entity is a player
        if (event.getEntity() instanceof Player player) {

            //Set default value to null
            //If no valid stack was found till the end return
            ItemStack stack = null;
            // damage keeps its fraction, but the helper calls cast it to int first, so 5.7 is
            // treated as 5 there.
            float damage = event.getAmount();
            // stack and damageToApply travel together: every branch that sets stack also sets
            // damageToApply, and both are read only when stack is non-null.
            int damageToApply = 0;

            //Check if player got heart of stone item
            if (invContainsItem(player, ModItems.HEARTOFSTONE.asItem())) {
                // The loop does not break, so when several slots qualify, the last one in slot
                // order is picked.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    //If heart of stone item was found within inventory
                    if (tmpStack.is(ModItems.HEARTOFSTONE)) {
                        // getReduction is used as the share of damage this heart removes, both in
                        // the threshold and in the helper call.
                        HeartOfStoneItem tmpMineItem = (HeartOfStoneItem) tmpStack.getItem();

                        //If sufficient collection score was in given slot
                        if (tmpMineItem.getCollection(tmpStack) >= ((10 * damage * tmpMineItem.getReduction()))) {
                            stack = player.getInventory().getItem(i);

                            //Save reduced damage
                            damageToApply = getModifyStoneDamage((int) damage, tmpMineItem.getReduction(), tmpMineItem, tmpStack);
                        }
                    }
                }

                //If no sufficient collection value was found loop once again and apply reduced damage reduction
                if (stack == null) {
                    // Runs only when no group so far has picked a stack, not just this one; any
                    // heart with a positive score qualifies.
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.HEARTOFSTONE)) {
                            HeartOfStoneItem tmpMineItem = (HeartOfStoneItem) tmpStack.getItem();
                            if (tmpMineItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);
                                // Removes one point per 10 score, ignoring the reduction factor
                                // and the stored remainder: damage 8 with score 30 leaves 8 - 3 =
                                // 5, and the later charge of 10 per removed point takes exactly
                                // those 30.
                                damageToApply = (int) (damage - (tmpMineItem.getCollection(tmpStack) / 10));

                            }
                        }
                    }
                }
            }

            //Check if player got charged heart of stone item
            if (invContainsItem(player, ModItems.CHARGED_HEARTOFSTONE.asItem())) {
                // A qualifying charged heart replaces a plain heart picked above, but its fallback
                // is skipped whenever that earlier group picked a stack.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    if (tmpStack.is(ModItems.CHARGED_HEARTOFSTONE)) {
                        HeartOfStoneItem tmpMineItem = (HeartOfStoneItem) tmpStack.getItem();
                        if (tmpMineItem.getCollection(tmpStack) >= (10 * damage * tmpMineItem.getReduction())) {
                            stack = player.getInventory().getItem(i);
                            damageToApply = getModifyStoneDamage((int) damage, tmpMineItem.getReduction(), tmpMineItem, tmpStack);
                        }
                    }
                }
                if (stack == null) {
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.CHARGED_HEARTOFSTONE)) {
                            HeartOfStoneItem tmpMineItem = (HeartOfStoneItem) tmpStack.getItem();
                            if (tmpMineItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);
                                damageToApply = (int) (damage - (tmpMineItem.getCollection(tmpStack) / 10));
                            }
                        }
                    }
                }
            }

            //Same as above for Chicken heart
            if (invContainsItem(player, ModItems.HEART_OF_CHICKEN.asItem()) && event.getSource().is(DamageTypes.FALL)) {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    if (tmpStack.is(ModItems.HEART_OF_CHICKEN)){
                        HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                        // Chicken hearts always halve, so damage 7 needs a score of (int) 3.5 = 3.
                        if (tmpMobItem.getCollection(tmpStack) >= (int) (damage * 0.5f)) {
                            stack = player.getInventory().getItem(i);
                            // With no stored remainder, getModifyMobDamage(7, 0.5f) floors 3.5 to
                            // 3 and returns 4 to apply.
                            damageToApply = getModifyMobDamage((int) damage, 0.5f, tmpMobItem, tmpStack);
                        }
                    }
                }
                if (stack == null) {
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.HEART_OF_CHICKEN)){
                            HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                            if (tmpMobItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);
                                // The fallback removes one point per score point: damage 7 with
                                // score 2 leaves 5.
                                damageToApply = (int) (damage - tmpMobItem.getCollection(tmpStack));
                            }
                        }
                    }
                }
            }


            // Only IN_FIRE and ON_FIRE sources match; any other damage type skips this group.
            if (invContainsItem(player, ModItems.HEART_OF_FIRE.asItem()) && (event.getSource().is(DamageTypes.IN_FIRE) || event.getSource().is(DamageTypes.ON_FIRE))) {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    if (tmpStack.is(ModItems.HEART_OF_FIRE)){
                        HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                        if (tmpMobItem.getCollection(tmpStack) >= (int) (damage * 0.5f)) {
                            stack = player.getInventory().getItem(i);
                            damageToApply = getModifyMobDamage((int) damage, 0.5f, tmpMobItem, tmpStack);
                        }
                    }
                }
                if (stack == null) {
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.HEART_OF_FIRE)){
                            HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                            if (tmpMobItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);
                                damageToApply = (int) (damage - tmpMobItem.getCollection(tmpStack));
                            }
                        }
                    }
                }
            }

            //Same as above for immortal heart of stone
            if (invContainsItem(player, ModItems.IMMORTAL_HEARTOFSTONE.asItem())) {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    //If heart of stone item was found within inventory
                    if (tmpStack.is(ModItems.IMMORTAL_HEARTOFSTONE)) {
                        HeartOfStoneItem tmpMineItem = (HeartOfStoneItem) tmpStack.getItem();

                        //If sufficient collection score was in given slot
                        if (tmpMineItem.getCollection(tmpStack) >= (10 * damage * tmpMineItem.getReduction())) {
                            stack = player.getInventory().getItem(i);



                            //Save reduced damage

                            damageToApply = getModifyStoneDamage((int) damage, tmpMineItem.getReduction(), tmpMineItem, tmpStack);
                        }
                    }
                }

                //If no sufficient collection value was found loop once again and apply reduced damage reduction
                if (stack == null) {
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.IMMORTAL_HEARTOFSTONE)) {
                            HeartOfStoneItem tmpMineItem = (HeartOfStoneItem) tmpStack.getItem();
                            if (tmpMineItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);

                                damageToApply = (int) (damage - (tmpMineItem.getCollection(tmpStack) / 10));

                            }
                        }
                    }
                }
            }

            //Same as above for immortal Chicken heart
            if (invContainsItem(player, ModItems.IMMORTAL_HEART_OF_CHICKEN.asItem()) && event.getSource().is(DamageTypes.FALL)) {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    if (tmpStack.is(ModItems.IMMORTAL_HEART_OF_CHICKEN)){
                        HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                        // An immortal heart cancels the whole hit once its score reaches the
                        // damage: damage 4.5 needs a score of 4.5 or more and leaves 0 to apply.
                        if (tmpMobItem.getCollection(tmpStack) >= (damage)) {
                            stack = player.getInventory().getItem(i);
                            damageToApply = 0;
                        }
                    }
                }
                if (stack == null) {
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.IMMORTAL_HEART_OF_CHICKEN)){
                            HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                            if (tmpMobItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);
                                // Math.ceil rounds a fractional score up before it is subtracted.
                                damageToApply = (int) (damage - Math.ceil(tmpMobItem.getCollection(tmpStack)));
                            }
                        }
                    }
                }
            }

            if (invContainsItem(player, ModItems.IMMORTAL_HEART_OF_FIRE.asItem()) && (event.getSource().is(DamageTypes.IN_FIRE) || event.getSource().is(DamageTypes.ON_FIRE))) {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                    ItemStack tmpStack = player.getInventory().getItem(i);

                    if (tmpStack.is(ModItems.IMMORTAL_HEART_OF_FIRE)){
                        HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                        if (tmpMobItem.getCollection(tmpStack) >= damage) {
                            stack = player.getInventory().getItem(i);
                            damageToApply = 0;
                        }
                    }
                }
                if (stack == null) {
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++){
                        ItemStack tmpStack = player.getInventory().getItem(i);

                        if (tmpStack.is(ModItems.IMMORTAL_HEART_OF_FIRE)){
                            HeartOfMobItem tmpMobItem = (HeartOfMobItem) tmpStack.getItem();
                            if (tmpMobItem.getCollection(tmpStack) > 0) {
                                stack = player.getInventory().getItem(i);
                                damageToApply = (int) (damage - Math.ceil(tmpMobItem.getCollection(tmpStack)));
                            }
                        }
                    }
                }
            }

            // The totem of stone keeps a tenth of the full damage (10 becomes 1), and clearing
            // stack means no heart pays, even one picked above.
            if (player.getMainHandItem().is(ModItems.TOTEM_OF_STONE.get()) || player.getOffhandItem().is(ModItems.TOTEM_OF_STONE.get())) {
                event.setAmount(damage - damage * 0.9f);
                stack = null;
            }
            if (player.getMainHandItem().is(ModItems.TOTEM_OF_CHICKEN.get()) || player.getOffhandItem().is(ModItems.TOTEM_OF_CHICKEN.get())) {
                // stack is cleared whatever the damage type, so while this totem is held no heart
                // is used, and non-fall damage keeps its amount unless the stone totem changed it;
                // the fire totem below works the same way.
                if (event.getSource().is(DamageTypes.FALL)) event.setAmount(0);
                stack = null;
            }

            if (player.getMainHandItem().is(ModItems.TOTEM_OF_FIRE.get()) || player.getOffhandItem().is(ModItems.TOTEM_OF_FIRE.get())) {
                if (event.getSource().is(DamageTypes.ON_FIRE) || event.getSource().is(DamageTypes.IN_FIRE)) event.setAmount(0);
                stack = null;
            }

            // Either no heart was picked or a totem was held, so the amount stays as set above.
            if (stack == null) return;

            if (stack.getItem() instanceof HeartOfStoneItem item) {
                // The positive-score check matters when damage is 0: a heart with score 0 passes
                // the >= test above, and here it is neither charged nor applied.
                if (item == ModItems.HEARTOFSTONE.get() && item.getCollection(stack) > 0) {
                    // Called only to store the new remainder; its return is ignored because the
                    // remainder has not changed since damageToApply was computed. After a fallback
                    // pick, it still stores a remainder from the reduction formula.
                    modifyStoneDamage((int) damage, item.getReduction(), item, stack);
                    // The damage fraction is dropped before scaling: 6.5 with 3 to apply gives
                    // (int) -3.5 = -3, times 10 = -30.
                    item.increaseColScore(stack, 10 * (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);
                }
                else if (item == ModItems.CHARGED_HEARTOFSTONE.get() && item.getCollection(stack) > 0) {
                    modifyStoneDamage((int) damage, item.getReduction(), item, stack);
                    item.increaseColScore(stack, 10 * (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);
                } else if (item == ModItems.IMMORTAL_HEARTOFSTONE.get() && item.getCollection(stack) > 0){
                    item.increaseColScore(stack, 10 * (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);
                }
            }

            if (stack.getItem() instanceof HeartOfMobItem mobItem) {
                if (mobItem == ModItems.HEART_OF_CHICKEN.get() && mobItem.getCollection(stack) > 0) {
                    modifyMobDamage((int) damage, 0.5f, mobItem, stack);
                    // Mob hearts pay 1 score per point removed, without the factor of 10.
                    mobItem.increaseColScore(stack, (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);

                } else if (mobItem == ModItems.IMMORTAL_HEART_OF_CHICKEN.get() && mobItem.getCollection(stack) > 0) {
                    mobItem.increaseColScore(stack, (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);
                }
            }
            // This second test sees the same stack, so it only matters for the fire items, which
            // the chicken branches above do not match.
            if (stack.getItem() instanceof HeartOfMobItem fireItem) {
                if (fireItem == ModItems.HEART_OF_FIRE.get() && fireItem.getCollection(stack) > 0) {
                    modifyMobDamage((int) damage, 0.5f, fireItem, stack);
                    fireItem.increaseColScore(stack, (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);
                } else if (fireItem == ModItems.IMMORTAL_HEART_OF_FIRE.get() && fireItem.getCollection(stack) > 0) {
                    fireItem.increaseColScore(stack, (int) (-1 * (damage - damageToApply)));
                    event.setAmount(damageToApply);
                }
            }
        }
    }

    //Helper method to check if player has item in his inv
    public static boolean invContainsItem(Player player, Item item) {
        // Stops at the first slot holding the item; an empty inventory or no match returns false.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(item)) return true;
        }
        return false;
    }

    //Calculates the reduced damage including the stored fractional reduction (only for mob hearts)
    protected static int getModifyMobDamage(int damage, float multiplier, HeartOfMobItem mobItem, ItemStack stack) {
        // Reads the stored remainder without changing it, so the search can call it freely: damage
        // 3, multiplier 0.5 and remainder 0.5 give 2.0, floored to 2, so 1 is returned.
        float tdds = mobItem.getTdds(stack);
        System.out.println(tdds);
        double reduction = damage * multiplier + tdds;
        int reduced = (int) Math.floor(reduction);

        return damage - reduced;
    }

    //Same as above but also saves the remaining fractional reduction
    protected static int modifyMobDamage(int damage, float multiplier, HeartOfMobItem mobItem, ItemStack stack) {
        // With damage 3, multiplier 0.5 and remainder 0, the reduction is 1.5, so 1 is removed, 2
        // is returned and 0.5 is stored; the next hit of 3 then removes 2, so halves add up across
        // hits.
        float tdds = mobItem.getTdds(stack);
        double reduction = damage * multiplier + tdds;
        int reduced = (int) Math.floor(reduction);
        // The stored value is the reduction minus its floor, so it stays between 0 and 1.
        mobItem.setTdds(stack, (float)(reduction-reduced));

        return damage - reduced;
    }

    //Same as getModifyMobDamage but only for Heart of stone items
    protected static int getModifyStoneDamage(int damage, float multiplier, HeartOfStoneItem stoneItem, ItemStack stack) {
        float tdds = stoneItem.getTdds(stack);
        double reduction = damage * multiplier + tdds;
        int reduced = (int) Math.floor(reduction);

        return damage - reduced;
    }

    //Same as modifyMobDamage but only for Heart of stone items
    protected static int modifyStoneDamage(int damage, float multiplier, HeartOfStoneItem stoneItem, ItemStack stack) {
        float tdds = stoneItem.getTdds(stack);
        double reduction = damage * multiplier + tdds;
        // Flooring means small reductions wait on the remainder: damage 1 with multiplier 0.5
        // removes nothing and stores 0.5, and the next such hit reaches 1.0 and removes one point.
        int reduced = (int) Math.floor(reduction);
        stoneItem.setTdds(stack, (float)(reduction-reduced));

        return damage - reduced;
    }
}
