/*
 * Entry point that prepares the mod when the game loads it. The config is loaded first, and then
 * the entity types, the per-player attachment and the spawner are set up. id() builds identifiers
 * in the mod's own namespace.
 */
package com.dravirel.bountyhunter;

import com.dravirel.bountyhunter.config.BountyHunterConfig;
import com.dravirel.bountyhunter.entity.BountyHunterAttachments;
import com.dravirel.bountyhunter.entity.BountyHunterSpawner;
import com.dravirel.bountyhunter.registry.ModEntities;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BountyHunterMod implements ModInitializer {
    public static final String MOD_ID = "bounty_hunter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // BountyHunterConfig.get() would also load the config lazily, but loading it here creates
        // or reads the file at startup.
        BountyHunterConfig.load();
        ModEntities.initialize();
        BountyHunterAttachments.initialize();
        BountyHunterSpawner.register();
        LOGGER.info("Bounty Hunter initialized");
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
