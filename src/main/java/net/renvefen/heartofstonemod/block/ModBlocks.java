/*
 * Declares the mod's one block, an ore copying deepslate's properties, in a deferred block
 * register. It pairs the ore with a block item of the same name in ModItems.ITEMS. Neither
 * supplier runs until register hands BLOCKS to the mod event bus and the loader fires the registry
 * events.
 */
package net.renvefen.heartofstonemod.block;

import java.util.function.Supplier;

import net.renvefen.heartofstonemod.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("expheartofstonemod");

    // <--- BLOCKS --->
    public static final DeferredBlock<Block> DEEPSLATE_RESOURCIUM_ORE = registerBlock("deepslate_resourcium_ore",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)));

    // <--- METHOD --->
    /**
     * Registers the block and, under the same name in ModItems.ITEMS, its block item.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // The item supplier must call toReturn.get() lazily, because calling it now, before the
        // block exists, would throw; the item takes the block's name, for example
        // deepslate_resourcium_ore.
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        // Until this runs, no entry in BLOCKS is ever created.
        BLOCKS.register(eventBus);
    }
}
