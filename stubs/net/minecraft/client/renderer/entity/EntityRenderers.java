// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.raid.*;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Raider> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    @SuppressWarnings("unchecked")
    public static <T extends Raider> EntityRendererProvider<T> get(EntityType<T> type) { return (EntityRendererProvider<T>) PROVIDERS.get(type); }
}
