/*
 * Registers a per-player integer that counts the hunters granted to that player. It starts at 0,
 * is saved with the player and is copied across death so the count does not reset when the player
 * respawns. The getter and setter wrap access, and the setter never stores a negative value.
 */
package com.dravirel.bountyhunter.entity;

import com.mojang.serialization.Codec;
import com.dravirel.bountyhunter.BountyHunterMod;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.level.ServerPlayer;

public final class BountyHunterAttachments {
    public static final AttachmentType<Integer> GRANTED_HUNTERS = AttachmentRegistry.create(
            BountyHunterMod.id("granted_hunters"),
            builder -> builder.initializer(() -> 0).persistent(Codec.INT).copyOnDeath());

    private BountyHunterAttachments() {
    }

    /**
     * Intentionally empty. Calling it loads the class, which runs the static registration of
     * GRANTED_HUNTERS.
     */
    public static void initialize() {
    }

    public static int getGrantedHunters(ServerPlayer player) {
        return player.getAttachedOrElse(GRANTED_HUNTERS, 0);
    }

    public static void setGrantedHunters(ServerPlayer player, int value) {
        // Negative inputs are stored as 0. For example, setting -2 stores 0.
        player.setAttached(GRANTED_HUNTERS, Math.max(0, value));
    }
}
