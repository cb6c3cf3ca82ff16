/*
 * Defines the three-tier heart of stone (base, charged, immortal), whose stack keeps a
 * "Collection" charge and a float "tdds" in its custom-data tag. increaseColScore moves the
 * charge. convertionReached then replaces a held base heart with a charged one, or a charged one
 * with an immortal one, once the charge reaches the threshold. The tooltip shows the reduction
 * amount as a negative percentage and the charge against the threshold.
 */
package net.renvefen.heartofstonemod.item.custom;

import java.util.List;

import net.renvefen.heartofstonemod.item.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class HeartOfStoneItem extends Item {
    /**
     * The charge at which convertionReached promotes a held stack to the next tier.
     */
    private final int threshold;
    /**
     * A fraction that the tooltip shows as a whole percentage; 0.25 appears as "-25%".
     */
    private float reductionAmt = 0.0f;

    public HeartOfStoneItem(Properties properties, int threshold, float reductionAmt) {
        super(properties);
        this.threshold = threshold;
        this.reductionAmt = reductionAmt;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {


        tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heartofstone.tooltip").withStyle(ChatFormatting.DARK_GRAY));
        // The int cast truncates, so a reductionAmt of 0.333 gives 33.3 and shows "-33%".
        tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heartofstone.damagetooltip",("-" + (int)(reductionAmt*100)+"%")).withStyle(ChatFormatting.DARK_GREEN));
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        int collection = customData.copyTag().getInt("Collection");
        tooltipComponents.add(Component.translatable("tooltip.expheartofstonemod.heartofstone.chargetooltip").append((": " + collection)+"/"+threshold).withStyle(ChatFormatting.WHITE));
    }

    /**
     * Both hands are examined in turn, and the off-hand stack is compared with this instance's
     * threshold. Each promotion puts in a new ItemStack with an empty tag, so the charge drops
     * back to 0 for the next tier. An immortal heart matches neither branch and is left as it is.
     */
    public void convertionReached(Player player) {
        ItemStack stack = player.getOffhandItem();
        if (stack.getItem() instanceof HeartOfStoneItem item) {


            int collection = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Collection");
            if (collection >= threshold) {
                // Tiers are told apart by the registered item the stack holds, not by any value
                // stored in the tag.
                if (stack.is(ModItems.HEARTOFSTONE.get())) {
                    player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.CHARGED_HEARTOFSTONE.get()));

                } else if (stack.is(ModItems.CHARGED_HEARTOFSTONE.get())) {
                    player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.IMMORTAL_HEARTOFSTONE.get()));
                }
            }
        }
        // The main hand is checked on its own, against its own heart's threshold, whatever
        // happened to the off-hand.
        stack = player.getMainHandItem();

        if (stack.getItem() instanceof HeartOfStoneItem item) {
            int collection = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Collection");
            if (collection >= item.threshold) {
                if (stack.is(ModItems.HEARTOFSTONE.get())) {
                    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CHARGED_HEARTOFSTONE.get()));

                } else if (stack.is(ModItems.CHARGED_HEARTOFSTONE.get())) {
                    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IMMORTAL_HEARTOFSTONE.get()));
                }
            }
        }
    }

    /**
     * Adds amount to the stored charge with a floor of zero. Every path yields max(0, current +
     * amount), so 10 with -15 stores 0 and 10 with 5 stores 15. The immortal and threshold test
     * only chooses between branches that give the same value.
     */
    public void increaseColScore(ItemStack stack, int amount) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();


        if (ModItems.IMMORTAL_HEARTOFSTONE.get() != stack.getItem() || tag.getInt("Collection") < threshold) {
            int newCollection = Math.max(0, tag.getInt("Collection") + amount);
            tag.putInt("Collection", newCollection);
        }

        else {
            if (tag.getInt("Collection") + amount <= 0) {
                tag.putInt("Collection", 0);
            } else {
                int newCollection = Math.max(0, tag.getInt("Collection") + amount);
                tag.putInt("Collection", newCollection);
            }
        }
        // The tag came from copyTag, so the new charge reaches the stack only through this
        // write-back.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public float getTdds(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        return tag.getFloat("tdds");
    }
    /**
     * The read-modify-write keeps "Collection" and any other keys already in the tag.
     */
    public void setTdds(ItemStack stack, float tdds) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        tag.putFloat("tdds", tdds);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }
    /**
     * Returns 0 for a stack that has never been charged, since a missing key reads as zero.
     */
    public int getCollection(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Collection");
    }
    public float getReduction(){
        return reductionAmt;
    }
}
