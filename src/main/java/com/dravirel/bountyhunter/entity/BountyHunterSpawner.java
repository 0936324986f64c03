/*
 * Every spawnCheckIntervalTicks server ticks, each online player is checked and gets hostile
 * hunter mobs spawned near them until the hunters granted to that player reach a count derived
 * from their experience level. The granted count is read and written through
 * BountyHunterAttachments, and here it is raised only by the number of hunters that actually
 * spawned. Spawn spots are picked at random within a ring around the player, then checked for a
 * solid floor, no fluid and enough free space.
 */
package com.dravirel.bountyhunter.entity;

import com.dravirel.bountyhunter.config.BountyHunterConfig;
import com.dravirel.bountyhunter.registry.ModEntities;

import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.phys.AABB;

public final class BountyHunterSpawner {
  /**
   * One counter for the whole server, so every player is checked on the same tick.
   */
  private static int tickCounter;

  private BountyHunterSpawner() {
  }

  public static void register() {
    ServerTickEvents.END_SERVER_TICK.register(BountyHunterSpawner::onServerTick);
  }

  private static void onServerTick(MinecraftServer server) {
    BountyHunterConfig config = BountyHunterConfig.get();
    tickCounter++;
    // The interval must be positive, because zero makes the modulo throw ArithmeticException; with
    // 100, players are checked on every 100th tick.
    if (tickCounter % config.spawnCheckIntervalTicks != 0) {
      return;
    }

    for (ServerPlayer player : server.getPlayerList().getPlayers()) {
      tickPlayer(player, config);
    }
  }

  private static void tickPlayer(ServerPlayer player, BountyHunterConfig config) {
    // Dead, spectator and creative players are skipped, and their granted count stays as it is.
    if (!player.isAlive() || player.isSpectator() || player.isCreative()) {
      return;
    }
    ServerLevel level = player.level();
    if (level.getDifficulty() == Difficulty.PEACEFUL) {
      return;
    }

    int desired = desiredHunters(player.experienceLevel, config);
    int granted = BountyHunterAttachments.getGrantedHunters(player);
    if (desired <= granted) {
      return;
    }

    // Spawns the shortfall, capped per check; for example, desired 5, granted 1 and cap 2 spawn
    // two now and leave the rest for later checks.
    int remaining = Math.min(desired - granted, config.maxSpawnsPerCheck);
    int spawned = 0;
    for (int i = 0; i < remaining; i++) {
      Optional<BlockPos> spawnPos = findSpawnPos(level, player, config);
      // When no spot is found or the spawn returns null, this check stops and the unmet shortfall
      // is retried on the next one.
      if (spawnPos.isEmpty()) {
        break;
      }

      BountyHunter hunter = ModEntities.BOUNTY_HUNTER.spawn(
        level,
        spawnedHunter -> {
          spawnedHunter.setOwner(player);
          spawnedHunter.setTarget(player);
        },
        spawnPos.get(),
        EntitySpawnReason.EVENT,
        false,
        false
      );

      if (hunter == null) {
        break;
      }
      hunter.spawnAnim();
      level.sendParticles(
        ParticleTypes.SMOKE,
        hunter.getX(),
        hunter.getY() + 1.0D,
        hunter.getZ(),
        20,
        0.4D,
        0.8D,
        0.4D,
        0.02D
      );
      spawned++;
    }

    if (spawned > 0) {
      // Only successful spawns are counted, so failed attempts do not use up the player's
      // allowance.
      BountyHunterAttachments.setGrantedHunters(player, granted + spawned);
    }
  }

  /**
   * One hunter for each started block of levelsPerHunter levels above startLevel, capped at
   * maxHunters; with start 10 and 5 per hunter, level 12 gives ceil(2/5)=1 and level 21 gives
   * ceil(11/5)=3.
   */
  private static int desiredHunters(int experienceLevel, BountyHunterConfig config) {
    if (experienceLevel <= config.startLevel) {
      return 0;
    }
    int count = (int) Math.ceil((double) (experienceLevel - config.startLevel) / config.levelsPerHunter);
    return Math.min(config.maxHunters, count);
  }

  private static Optional<BlockPos> findSpawnPos(ServerLevel level, ServerPlayer player, BountyHunterConfig config) {
    double minDistance = config.spawnDistanceMin;
    // If the configured maximum is below the minimum, every sample uses the minimum distance.
    double maxDistance = Math.max(minDistance, config.spawnDistanceMax);
    // Keeps one block of margin so that pos.below() and pos.above() in isValidSpawn stay inside
    // the world height.
    int minY = level.getMinY() + 1;
    int maxY = level.getMaxY() - 1;

    for (int attempt = 0; attempt < config.spawnAttempts; attempt++) {
      double angle = player.getRandom().nextDouble() * Math.PI * 2.0D;
      double distance = minDistance + player.getRandom().nextDouble() * (maxDistance - minDistance);
      int x = Mth.floor(player.getX() + Math.cos(angle) * distance);
      int z = Mth.floor(player.getZ() + Math.sin(angle) * distance);

      // Columns whose chunk is not loaded are skipped.
      if (!level.hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z))) {
        continue;
      }

      // The base height is the player's Y plus a random -8..8, clamped. Up to 25 heights around it
      // are then scanned bottom-up, so the lowest valid spot in the column is returned.
      int baseY = Mth.clamp(Mth.floor(player.getY()) + level.getRandom().nextInt(17) - 8, minY, maxY);
      int startY = Math.max(minY, baseY - 12);
      int endY = Math.min(maxY, baseY + 12);
      for (int y = startY; y <= endY; y++) {
        BlockPos pos = new BlockPos(x, y, z);
        if (isValidSpawn(level, pos)) {
          return Optional.of(pos);
        }
      }
    }
    return Optional.empty();
  }

  private static boolean isValidSpawn(ServerLevel level, BlockPos pos) {
    // Both the feet and head blocks must be free of fluid.
    if (!level.getFluidState(pos).isEmpty() || !level.getFluidState(pos.above()).isEmpty()) {
      return false;
    }

    BlockPos floorPos = pos.below();
    if (!level.getBlockState(floorPos).isFaceSturdy(level, floorPos, Direction.UP)) {
      return false;
    }

    // The footprint is 0.7 wide and 1.9 tall, centred in the block.
    AABB box = new AABB(
      pos.getX() + 0.15D,
      pos.getY(),
      pos.getZ() + 0.15D,
      pos.getX() + 0.85D,
      pos.getY() + 1.9D,
      pos.getZ() + 0.85D
    );
    return level.noCollision(box);
  }
}
