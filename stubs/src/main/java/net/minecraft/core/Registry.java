// Stand-in for Minecraft's Registry: named entries of one kind, in the order they were registered.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder<T>> holders = new LinkedHashMap<>();
    private final Map<T, String> names = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Holder<T> register(ResourceKey<T> entryKey, T value) {
        Holder<T> holder = () -> value;
        // A repeated key silently overwrites the entry here, whereas the game's registry throws on
        // a duplicate key.
        holders.put(entryKey, holder);
        names.put(value, entryKey.location());
        return holder;
    }

    public Holder<T> getHolderOrThrow(ResourceKey<T> entryKey) {
        Holder<T> holder = holders.get(entryKey);
        if (holder == null) throw new NoSuchElementException("Missing key in " + key.location() + ": " + entryKey.location());
        return holder;
    }

    /** The "namespace:path" name of a registered value, or null. */
    public String getKey(T value) {
        return names.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return holders.values().stream().map(Holder::value).iterator();
    }
}
