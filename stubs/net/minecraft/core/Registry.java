// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<? extends V> key, T value) {
        // A repeated key silently replaces the entry; Minecraft throws.
        registry.byId.put(key.location(), new Holder.Reference<>((ResourceKey<V>) key, value));
        return value;
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return Objects.requireNonNull(byId.get(key.location()), "Missing " + key);
    }

    public T getValue(Identifier id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }

    @SuppressWarnings("unchecked")
    public <R> Registry<R> lookupOrThrow(ResourceKey<Registry<R>> key) { return (Registry<R>) getValue(key.location()); }
}
