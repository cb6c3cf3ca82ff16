package net.renvefen.heartofstonemod;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "expheartofstonemod", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = "expheartofstonemod", value = Dist.CLIENT)
public class HeartOfStoneModClient {
    /**
     * NeoForge passes the mod's container here. The factory lets NeoForge build a config screen
     * from this mod's registered configs.
     */
    public HeartOfStoneModClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    /**
     * Runs once on the mod bus during client setup, after registries are filled.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        HeartOfStoneMod.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Logs the signed-in user's name. Minecraft.getInstance() can only be reached here because
        // this class loads on the client only.
        HeartOfStoneMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
