// Stand-in for Fabric API's FabricDefaultAttributeRegistry.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class FabricDefaultAttributeRegistry {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static final AttributeSupplier DEFAULT = new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0D).build();

    public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) { SUPPLIERS.put(type, builder.build()); }
    /**
     * Unregistered types get 20 max health; Fabric API has no such lookup.
     */
    public static AttributeSupplier get(EntityType<?> type) { return SUPPLIERS.getOrDefault(type, DEFAULT); }
}
