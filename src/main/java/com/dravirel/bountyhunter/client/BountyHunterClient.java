/*
 * Client entry point that tells the game to draw the BOUNTY_HUNTER entity type with
 * BountyHunterRenderer.
 */
package com.dravirel.bountyhunter.client;

import com.dravirel.bountyhunter.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class BountyHunterClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The constructor reference lets the game build a renderer from its context when the
        // renderer is needed.
        EntityRenderers.register(ModEntities.BOUNTY_HUNTER, BountyHunterRenderer::new);
    }
}
