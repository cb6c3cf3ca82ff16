package net.renvefen.heartofstonemod;

import net.renvefen.heartofstonemod.block.ModBlocks;
import net.renvefen.heartofstonemod.item.ModCreativeModeTabs;
import net.renvefen.heartofstonemod.item.ModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod("expheartofstonemod")
public class HeartOfStoneMod {
    public static final Logger LOGGER = LoggerFactory.getLogger(HeartOfStoneMod.class);

    /**
     * The loader passes the mod event bus here. The registers only fill once the loader posts
     * their registry events on it.
     */
    public HeartOfStoneMod(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
    }
}
