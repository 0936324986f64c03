/*
 * Runs the mod's fabric.mod.json entrypoints once, then gives each test a fresh MinecraftServer in
 * its own game directory, with a freshly loaded config, normal difficulty and players p and q.
 * Tests mostly drive the world through Main.execute console commands, where tick also fires the
 * END_SERVER_TICK listeners, and otherwise call hunter methods directly. dir and the config file
 * inside it are shared by all tests, while newWorld replaces server, game and config before each
 * one.
 */
package com.dravirel.bountyhunter;

import static org.junit.jupiter.api.Assertions.*;

import com.dravirel.bountyhunter.config.*;
import com.dravirel.bountyhunter.entity.*;
import com.dravirel.bountyhunter.registry.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class BountyHunterTest {
    /**
     * Static, so JUnit creates it once and every test shares it and its config file.
     */
    @TempDir
    static Path dir;
    static Path game;
    static MinecraftServer server;
    static BountyHunterConfig config;

    @BeforeAll
    static void loadMods() throws Exception {
        // Sets FabricLoader's game directory to dir, so the config lives in dir/config.
        Main.loadMods(dir);
    }

    @BeforeEach
    void newWorld() throws Exception {
        // Reloading from an empty object discards config changes made by earlier tests.
        config = config("{}");
        server = new MinecraftServer(game = Files.createTempDirectory(dir, "game"));
        // The server starts on EASY; players join at 0, 64, 0.
        run("difficulty normal", "join p", "join q");
    }

    static BountyHunterConfig config(String json) throws Exception {
        Files.writeString(dir.resolve("config/bounty_hunter.json"), json);
        BountyHunterConfig.load();
        return BountyHunterConfig.get();
    }

    /**
     * Main.execute catches and prints errors, so a failing command shows only through later
     * asserts.
     */
    static void run(String... commands) {
        for (String command : commands) Main.execute(server, command);
    }

    static ServerPlayer player(String name) {
        return server.getPlayerList().getPlayerByName(name);
    }

    /**
     * Kept in insertion order, so get(0) is the earliest hunter still present.
     */
    static List<BountyHunter> hunters() {
        return server.overworld().getEntities().stream().filter(BountyHunter.class::isInstance).map(BountyHunter.class::cast).toList();
    }

    /**
     * Never added with addFreshEntity, so hunters() misses it; one tick runs its targeting with
     * the given owner and target.
     */
    static BountyHunter tickedHunter(ServerPlayer owner, LivingEntity target) {
        BountyHunter hunter = ModEntities.BOUNTY_HUNTER.create(server.overworld());
        hunter.setOwner(owner);
        hunter.setTarget(target);
        hunter.tick();
        return hunter;
    }

    /**
     * Kills a fresh hunter owned by q and sums the counts of item dropped. The damage command
     * clears the drop records, gives p a netherite sword with the given Looting and deals 99,
     * enough for 50 health, when direct; otherwise it deals 1 and the hurt below, whose source
     * names q and p, follows with 99.
     */
    static int drops(Item item, int looting, boolean direct) {
        BountyHunter hunter = tickedHunter(player("q"), null);
        server.overworld().addFreshEntity(hunter);
        run("damage " + hunter.getId() + (direct ? " 99 p " : " 1 p ") + looting);
        hunter.hurt(new DamageSource(player("q"), player("p")), 99);
        return server.overworld().droppedItems.stream().filter(stack -> stack.getItem() == item).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void loadRegistersTheEntityTypeWithItsAttributes() {
        // 50 shows the mod's attributes were registered; FabricDefaultAttributeRegistry.get gives
        // unregistered types 20.
        assertEquals(50, ((LivingEntity) BuiltInRegistries.ENTITY_TYPE.getValue(BountyHunterMod.id("bounty_hunter")).create(server.overworld())).getHealth());
    }

    @Test
    void configIsWrittenOrReadAndSanitizedAndAnEmptyOrBrokenOneLeavesTheDefaults() throws Exception {
        Files.delete(dir.resolve("config/bounty_hunter.json"));
        BountyHunterConfig.load();
        assertTrue(Files.readString(dir.resolve("config/bounty_hunter.json")).contains("\"maxHunters\": 12"));
        // Setting startLevel 5 first means reading 20 proves a broken file restores defaults.
        for (String broken : new String[] {"", "{\"startLevel\""}) {
            config("{\"startLevel\": 5}");
            assertEquals(20, config(broken).startLevel);
        }
        // All out of range: levelsPerHunter 0 gives 1, both spawn distances give 1.0, emeraldMax 2
        // under emeraldMin 4 gives 4, bookChanceBase 2 gives 1.0.
        config = config("{\"levelsPerHunter\": 0, \"spawnDistanceMin\": -5, \"spawnDistanceMax\": 0, \"emeraldMin\": 4, \"emeraldMax\": 2, \"bookChanceBase\": 2}");
        assertEquals(List.of(1, 1.0, 1.0, 4, 1.0, 20), List.of(config.levelsPerHunter, config.spawnDistanceMin, config.spawnDistanceMax, config.emeraldMax, config.bookChanceBase, config.startLevel));
    }

    @Test
    void huntersSpawnPastStartLevelAtMostTwoACheck() {
        run("xp p 20", "tick 20", "xp p 25", "tick 20");
        assertEquals(2, BountyHunterAttachments.getGrantedHunters(player("p")));
        // Delta 13 around 36 accepts 23 to 49 blocks.
        for (BountyHunter hunter : hunters()) assertEquals(36, Math.sqrt(hunter.distanceToSqr(player("p"))), 13);
        run("tick 20", "xp p 40", "gamemode creative p", "tick 20");
        assertEquals(3, hunters().size());
    }

    @Test
    void noSpawnWithoutAValidSpotForASpectatorADeadPlayerOrOnPeacefulOrPastMaxHunters() {
        // Each blocking case is set up, ticked and undone; with maxHunters 1 the two final ticks
        // still leave exactly one hunter.
        player("p").setPos(0, 200, 0);
        run("xp p 30", "tick 20", "gamemode spectator p");
        player("p").setPos(0, 64, 0);
        run("tick 20", "gamemode survival p");
        player("p").setHealth(0);
        run("tick 20");
        player("p").setHealth(20);
        run("difficulty peaceful", "tick 20", "difficulty normal");
        config.maxHunters = 1;
        run("tick 20", "tick 20");
        assertEquals(1, hunters().size());
    }

    @Test
    void hunterHuntsItsOwnerOnlyAndRetaliates() {
        run("xp p 21", "tick 20");
        BountyHunter hunter = hunters().get(0);
        assertEquals("Bounty Hunter", hunter.getCustomName().getString());
        // q now stands nearer the hunter than p, yet p stays the target.
        player("q").setPos(hunter.getX(), 64, hunter.getZ());
        run("tick 1");
        assertSame(player("p"), hunter.getTarget());
        run("gamemode creative p", "tick 1");
        assertNull(hunter.getTarget());
        run("damage " + hunter.getId() + " 1 q", "tick 1");
        assertSame(player("q"), hunter.getTarget());
    }

    @Test
    void ownerIsDroppedWhenDeadElsewhereOrOfflineAndTakenBackOnlyWhenIdleAndInRange() {
        ServerPlayer owner = player("p");
        config.ownerReacquireRange = 100;
        // z 80 and 120 bracket the reacquire range of 100.
        owner.setPos(0, 0, 80);
        assertSame(owner, tickedHunter(owner, null).getTarget());
        assertSame(player("q"), tickedHunter(owner, player("q")).getTarget());
        owner.setPos(0, 0, 120);
        assertNull(tickedHunter(owner, null).getTarget());
        owner.setHealth(0);
        assertNull(tickedHunter(owner, owner).getTarget());
        owner.setHealth(20);
        owner.setLevel(new ServerLevel(server));
        assertNull(tickedHunter(owner, owner).getTarget());
        run("leave p");
        assertNull(tickedHunter(owner, owner).getTarget());
        assertSame(player("q"), tickedHunter(owner, player("q")).getTarget());
    }

    @Test
    void huntersAndTheirOwnerSurviveARestart() throws Exception {
        run("xp p 23", "tick 20");
        // stop saves hunters to world.json under game; the new server loads them before p rejoins.
        server.stop();
        server = new MinecraftServer(game);
        run("join p");
        assertEquals(2, hunters().size());
        assertSame(player("p"), hunters().get(1).getOwner());
    }

    @Test
    void killedHunterDropsABookAtMaxLevelEmeraldsAndExperience() {
        config.bookChanceMax = config.bookChanceBase = 1;
        // Both book chances are 1; delta 2.5 around 3.5 accepts 1 to 6 emeralds.
        assertEquals(3.5, drops(Items.EMERALD, 3, true), 2.5);
        assertEquals(5, server.overworld().droppedExperience);
        server.overworld().droppedItems.forEach(stack -> stack.get(DataComponents.STORED_ENCHANTMENTS).levels().forEach((enchantment, level) -> assertEquals(enchantment.value().getMaxLevel(), level)));
        assertEquals(1, drops(Items.ENCHANTED_BOOK, 0, true));
    }

    @Test
    void lootingCountsOnlyForADirectHitAtMostThreeAndChancesStopAtTheirMax() {
        // With bases and emerald counts at 0, any book or emerald comes from Looting.
        config.bookChanceBase = config.emeraldMin = config.emeraldMax = 0;
        config.bookChanceMax = config.bookChancePerLooting = 1;
        assertEquals(1, drops(Items.ENCHANTED_BOOK, 1, true) - drops(Items.ENCHANTED_BOOK, 1, false));
        for (int i = 0; i < 20; i++) assertTrue(drops(Items.EMERALD, 10, true) <= 3);
        // A max of 0 overrides netherite's base chance of 1.
        config.bookChanceMax = config.netheriteChanceMax = 0;
        config.netheriteChanceBase = 1;
        assertEquals(0, drops(Items.ENCHANTED_BOOK, 3, true) + drops(Items.NETHERITE_SCRAP, 3, true));
    }

    @Test
    void grantedHuntersOutliveDeathAndLoggingOut() {
        // The same level 23 after death and rejoining grants no new hunter.
        run("xp p 23", "tick 20", "kill p", "leave p", "join p", "xp p 23", "tick 20");
        assertEquals(2, hunters().size());
    }

    @Test
    void rendererDrawsThePillagerModelAndTheHeldItem() {
        run("xp p 21", "tick 20");
        // This is the text IllagerRenderer.render builds from the hunter.
        assertEquals("BountyHunterRenderer: texture minecraft:textures/entity/illager/pillager.png, model layer minecraft:pillager#main, shadow 0.5, item in hand layer: 1 minecraft:crossbow",
                EntityRenderers.get(ModEntities.BOUNTY_HUNTER).create(new EntityRendererProvider.Context()).render(hunters().get(0)));
    }
}
