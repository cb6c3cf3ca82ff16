// Stand-in for NeoForge's mod loading: finds the mod by its neoforge.mods.toml and its classes by their annotations.
package net.neoforged.fml;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final ClassLoader CLASS_LOADER = ModLoader.class.getClassLoader();
    private static ModContainer loaded;

    /**
     * Loads the mod for the given side: constructs its @Mod classes, registers its @EventBusSubscriber classes,
     * fills the registries, loads its lang file and, on the client, runs client setup. The game loads its mods
     * once, so a second call gives the mod that is already loaded.
     */
    public static synchronized ModContainer load(Dist dist) throws Exception {
        if (loaded != null) return loaded;
        Path toml = Path.of(CLASS_LOADER.getResource("META-INF/neoforge.mods.toml").toURI());
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!modIdLine.find()) throw new IllegalStateException("No modId in " + toml);
        String modId = modIdLine.group(1);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        Map<Class<?>, Object> arguments = Map.of(IEventBus.class, modBus, ModContainer.class, container, Dist.class, dist);

        List<Class<?>> classes = modClasses(toml.getParent().getParent());
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId) || !List.of(mod.dist()).contains(dist)) continue;
            // The first public constructor is taken unchecked, while NeoForge throws unless there
            // is exactly one.
            Constructor<?> constructor = type.getConstructors()[0];
            // A parameter of another type gets null here, while NeoForge throws on an unsupported
            // constructor argument.
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(arguments::get).toArray());
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(dist)) continue;
            boolean modEvents = Arrays.stream(type.getDeclaredMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                    .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
            (modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        try (InputStream lang = CLASS_LOADER.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) Language.loadFromJson(lang);
        }
        // Only client setup is posted, while NeoForge also posts FMLCommonSetupEvent on both sides
        // before it.
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        return loaded = container;
    }

    /** Every class beside the mods.toml, by name, loaded without running its static initializers. */
    private static List<Class<?>> modClasses(Path root) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), ".")).sorted().toList();
            Class<?>[] classes = new Class<?>[names.size()];
            for (int i = 0; i < classes.length; i++) classes[i] = Class.forName(names.get(i), false, CLASS_LOADER);
            return List.of(classes);
        }
    }
}
