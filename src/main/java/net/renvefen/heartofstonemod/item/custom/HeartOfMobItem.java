/*
 * Defines a mob heart item whose stack keeps a kill charge under the custom-data key "Collection"
 * and can turn into a configured upgrade item once that charge reaches the threshold. The death
 * handler adds getAddScore() to the off-hand stack through increaseColScore and then calls
 * convertionReached, which swaps the off-hand stack for a fresh stack of upgradeItem. The tooltip
 * reads the same "Collection" key. A separate float, "tdds", sits beside it in the same tag and is
 * read and written through getTdds and setTdds.
 */
package net.renvefen.heartofstonemod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class HeartOfMobItem extends Item {
    /**
     * With this constructor upgradeItem stays null, so convertionReached never replaces the stack.
     */
    public HeartOfMobItem(Properties properties, int threshhold, List<EntityType> mobKillable, int addScore) {
        super(properties);
        this.threshhold = threshhold;
        this.mobKillable = mobKillable;
        this.addScore = addScore;
    }


    public HeartOfMobItem(Properties properties, int threshhold, List<EntityType> mobKillable, int addScore, Item upgradeItem) {
        super(properties);
        this.threshhold = threshhold;
        this.mobKillable = mobKillable;
        this.addScore = addScore;
        this.upgradeItem = upgradeItem;
    }

    /**
     * The charge needed before convertionReached acts; the tooltip also shows it as the
     * denominator.
     */
    private final int threshhold;
    /**
     * The entity types whose kills charge this heart; the death handler tests the killed mob's
     * type with contains.
     */
    private List<EntityType> mobKillable;
    private int addScore;
    /**
     * Null marks a heart with no further tier.
     */
    private Item upgradeItem = null;

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // CompoundTag.getInt returns 0 for a missing key, so a new stack shows "0/" followed by
        // the threshold.
        int collection = customData.copyTag().getInt("Collection");
        tooltip.add(Component.translatable("tooltip.expheartofstonemod.heartofstone.chargetooltip").append((": " + collection)+"/"+threshhold).withStyle(ChatFormatting.WHITE));
    }

    /**
     * Adds amount, which may be negative, to the stored charge, clamped at zero and not capped at
     * threshhold. Both branches end in max(0, current + amount): a charge of 3 plus 4 gives 7, and
     * 3 plus -5 gives 0.
     */
    public void increaseColScore(ItemStack stack, int amount) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // copyTag hands back a copy, so the edits only take effect once the tag is written back
        // with stack.set.
        CompoundTag tag = customData.copyTag();

        if (upgradeItem != null || tag.getInt("Collection") < threshhold) {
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

        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * Only the off-hand is checked, and its charge is compared with this instance's threshhold.
     * The replacement is a new ItemStack with no custom data, so the charge and tdds start over.
     * Nothing happens while upgradeItem is null.
     */
    public void convertionReached(Player player) {
        ItemStack stack = player.getOffhandItem();

            if (stack.getItem() instanceof HeartOfMobItem item) {
                int collection = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Collection");
                if (collection >= threshhold) {
                    if (upgradeItem != null)
                        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(upgradeItem));
                }
            }
        }

    public int getCollection(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Collection");
    }
    /**
     * Returns 0.0 when "tdds" was never set, because CompoundTag.getFloat defaults a missing key
     * to zero.
     */
    public float getTdds(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        return tag.getFloat("tdds");
    }
    public void setTdds(ItemStack stack, float tdds) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        tag.putFloat("tdds", tdds);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public int getThreshhold() {
        return threshhold;
    }

    public List<EntityType> getMobKillable() {
        return mobKillable;
    }

    public int getAddScore() {
        return addScore;
    }

    public Item getUpgradeItem() {
        return upgradeItem;
    }
}
