/*
 * When the class loads, the bounty hunter entity type is registered under the mod's
 * "bounty_hunter" id as a monster-category mob with no loot table, and initialize() attaches its
 * default attributes from BountyHunter.createAttributes.
 */
package com.dravirel.bountyhunter.registry;

import com.dravirel.bountyhunter.BountyHunterMod;
import com.dravirel.bountyhunter.entity.BountyHunter;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {
  public static final ResourceKey<EntityType<?>> BOUNTY_HUNTER_KEY = ResourceKey.create(
    Registries.ENTITY_TYPE,
    BountyHunterMod.id("bounty_hunter")
  );

  /**
   * The same key is passed to build and to register. The hitbox is 0.6 by 1.95 blocks.
   */
  public static final EntityType<BountyHunter> BOUNTY_HUNTER = Registry.register(
    BuiltInRegistries.ENTITY_TYPE,
    BOUNTY_HUNTER_KEY,
    EntityType.Builder.of(BountyHunter::new, MobCategory.MONSTER)
      .sized(0.6F, 1.95F)
      .clientTrackingRange(10)
      .noLootTable()
      .build(BOUNTY_HUNTER_KEY)
  );

  private ModEntities() {
  }

  /**
   * This must run before any hunter spawns so the type has its attributes, and calling it also
   * triggers the static registration above.
   */
  public static void initialize() {
    FabricDefaultAttributeRegistry.register(BOUNTY_HUNTER, BountyHunter.createAttributes());
  }
}
