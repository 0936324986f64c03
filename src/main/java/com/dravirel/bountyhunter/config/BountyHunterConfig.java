/*
 * Holds the tunable values for spawning, hunter stats and drops as one lazily created shared
 * instance. load() reads bounty_hunter.json from the Fabric config directory. When the file is
 * missing it keeps the defaults and writes them out. When the file is unreadable, empty or
 * malformed it logs the problem and uses the defaults without rewriting the file. Loaded values
 * pass through sanitize() so that other code can rely on their ranges: positive intervals, at
 * least one attempt, max not below min, and chances between 0 and 1. Fields are public so Gson can
 * fill them, and callers read them through get().
 */
package com.dravirel.bountyhunter.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravirel.bountyhunter.BountyHunterMod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.util.Mth;

public final class BountyHunterConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Stays null until load() runs. After that, each call to load() replaces it with a fresh
     * object.
     */
    private static BountyHunterConfig instance;

    public int startLevel = 20;
    public int levelsPerHunter = 2;
    public int maxHunters = 12;
    public int spawnCheckIntervalTicks = 20;
    public int maxSpawnsPerCheck = 2;
    public int spawnAttempts = 32;
    public double spawnDistanceMin = 24.0D;
    public double spawnDistanceMax = 48.0D;
    public double ownerReacquireRange = 64.0D;
    public double followRange = 64.0D;
    public double health = 50.0D;
    public double speed = 0.5D;

    public double bookChanceBase = 0.20D;
    public double bookChancePerLooting = 0.10D;
    public double bookChanceMax = 0.50D;
    public int emeraldMin = 1;
    public int emeraldMax = 3;
    public int emeraldBonusPerLooting = 1;
    public double netheriteChanceBase = 0.10D;
    public double netheriteChancePerLooting = 0.05D;
    public double netheriteChanceMax = 0.25D;
    public int xpReward = 5;

    /**
     * The first call loads the config if startup has not done so yet, so callers never see null.
     */
    public static BountyHunterConfig get() {
        if (instance == null) load();
        return instance;
    }

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("bounty_hunter.json");
        BountyHunterConfig defaults = new BountyHunterConfig();
        // A missing file is not an error: the defaults are used and written out so the user has a
        // file to edit.
        if (!Files.exists(path)) {
            instance = defaults;
            save(path, defaults);
            return;
        }
        try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            // Gson builds the object through the no-argument constructor, so any key missing from
            // the JSON keeps its default value.
            BountyHunterConfig loaded = GSON.fromJson(reader, BountyHunterConfig.class);
            // Gson returns null for an empty file. Throwing here sends that case to the same
            // fallback as a parse error.
            if (loaded == null) throw new IOException("Config is empty");
            loaded.sanitize();
            instance = loaded;
        } catch (Exception exception) {
            BountyHunterMod.LOGGER.error("Could not read {}; using defaults", path, exception);
            instance = defaults;
        }
    }

    /**
     * Creates the config directory if needed. A write failure is only logged, so startup continues
     * with the in-memory defaults.
     */
    private static void save(Path path, BountyHunterConfig config) {
        try {
            Files.createDirectories(path.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            BountyHunterMod.LOGGER.error("Could not write {}", path, exception);
        }
    }

    /**
     * Clamps every field into a usable range. Both min/max pairs raise max to at least min. For
     * example, spawnDistanceMin 30 with spawnDistanceMax 20 becomes 30 and 30.
     */
    private void sanitize() {
        startLevel = Math.max(0, startLevel);
        levelsPerHunter = Math.max(1, levelsPerHunter);
        maxHunters = Math.max(0, maxHunters);
        spawnCheckIntervalTicks = Math.max(1, spawnCheckIntervalTicks);
        maxSpawnsPerCheck = Math.max(1, maxSpawnsPerCheck);
        spawnAttempts = Math.max(1, spawnAttempts);
        // The minimum distance is clamped before the maximum, because the maximum's clamp reads
        // the already-clamped minimum.
        spawnDistanceMin = Math.max(1.0D, spawnDistanceMin);
        spawnDistanceMax = Math.max(spawnDistanceMin, spawnDistanceMax);
        ownerReacquireRange = Math.max(1.0D, ownerReacquireRange);
        // Follow range is at least 16 blocks, so a small value cannot leave the hunter unable to
        // track targets.
        followRange = Math.max(16.0D, followRange);
        health = Math.max(1.0D, health);
        speed = Math.max(0.0D, speed);
        bookChanceBase = Mth.clamp(bookChanceBase, 0.0D, 1.0D);
        bookChancePerLooting = Mth.clamp(bookChancePerLooting, 0.0D, 1.0D);
        bookChanceMax = Mth.clamp(bookChanceMax, 0.0D, 1.0D);
        emeraldMin = Math.max(0, emeraldMin);
        emeraldMax = Math.max(emeraldMin, emeraldMax);
        emeraldBonusPerLooting = Math.max(0, emeraldBonusPerLooting);
        netheriteChanceBase = Mth.clamp(netheriteChanceBase, 0.0D, 1.0D);
        netheriteChancePerLooting = Mth.clamp(netheriteChancePerLooting, 0.0D, 1.0D);
        netheriteChanceMax = Mth.clamp(netheriteChanceMax, 0.0D, 1.0D);
        xpReward = Math.max(0, xpReward);
    }
}
