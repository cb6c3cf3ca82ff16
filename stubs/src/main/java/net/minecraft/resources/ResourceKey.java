// Stand-in for Minecraft's ResourceKey: the name of an entry ("namespace:path") in a named registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(String registry, String location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String location) {
        return new ResourceKey<>("minecraft:root", location);
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, String location) {
        return new ResourceKey<>(registryKey.location(), location);
    }
}
