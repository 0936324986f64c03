// Stand-in for Minecraft's BuiltInRegistries, holding the enchantments too (Enchantments fills it).
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.*;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = Registry.register(REGISTRY, Registries.ENTITY_TYPE, new Registry<>());
    public static final Registry<Enchantment> ENCHANTMENT = Registry.register(REGISTRY, Registries.ENCHANTMENT, new Registry<>());
}
