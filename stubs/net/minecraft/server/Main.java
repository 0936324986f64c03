// Stand-in for Minecraft's Main: calls the entrypoints of fabric.mod.json, then runs console commands.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.raid.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        loadMods(gameDir);
        MinecraftServer server = new MinecraftServer(gameDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.strip().equals("stop"); line = in.readLine()) execute(server, line);
        server.stop();
    }

    public static void loadMods(Path gameDir) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException { return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance(); }

    public static void execute(MinecraftServer server, String line) {
        String[] args = line.strip().split("\\s+");
        PlayerList players = server.getPlayerList();
        System.out.println("> " + line);
        try {
            switch (args[0]) {
                case "join" -> players.placeNewPlayer(args[1]);
                case "leave" -> players.remove(players.getPlayerByName(args[1]));
                // Sets the level outright, unlike vanilla's xp command, which needs add or set and
                // counts points unless told levels.
                case "xp" -> players.getPlayerByName(args[1]).experienceLevel = Integer.parseInt(args[2]);
                case "gamemode" -> players.getPlayerByName(args[2]).gameMode = GameType.valueOf(args[1].toUpperCase());
                case "difficulty" -> server.setDifficulty(Difficulty.valueOf(args[1].toUpperCase()));
                case "tick" -> {
                    for (int i = Integer.parseInt(args[1]); i > 0; i--) server.tickServer();
                }
                case "list" -> list(server);
                // Syntax here is entity id, amount, attacker name and an optional Looting level,
                // and it arms the attacker with a netherite sword; vanilla damage takes a
                // selector, a damage type and no enchantments.
                case "damage" -> damage(server, args);
                case "kill" -> {
                    // The player respawns at once here, unlike vanilla kill, which leaves them on
                    // the death screen.
                    players.getPlayerByName(args[1]).hurt(new DamageSource(null, null), Float.MAX_VALUE);
                    players.respawn(players.getPlayerByName(args[1]));
                }
                case "render" -> render(server);
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (Exception exception) {
            System.out.println("Error: " + exception);
        }
    }

    private static void list(MinecraftServer server) throws ReflectiveOperationException {
        for (Entity entity : server.overworld().getEntities()) {
            if (entity instanceof ServerPlayer player) System.out.println(player + ": level " + player.experienceLevel + ", " + player.gameMode + ", " + player.attachments());
            if (!(entity instanceof Mob mob)) continue;
            Entity owner = (Entity) mob.getClass().getMethod("getOwner").invoke(mob);
            System.out.printf("%s %s: owner %s, target %s, distance to owner %.1f, health %.1f%n", mob, mob.getCustomName().getString(), owner,
                    mob.getTarget(), owner == null ? Double.NaN : Math.sqrt(mob.distanceToSqr(owner)), mob.getHealth());
            for (EquipmentSlot slot : EquipmentSlot.values()) System.out.println("  " + slot + ": " + mob.getItemBySlot(slot));
        }
    }

    private static void damage(MinecraftServer server, String[] args) {
        ServerLevel level = server.overworld();
        ServerPlayer attacker = server.getPlayerList().getPlayerByName(args[3]);
        ItemStack sword = new ItemStack(Items.NETHERITE_SWORD);
        sword.enchant(BuiltInRegistries.ENCHANTMENT.getOrThrow(Enchantments.LOOTING), args.length > 4 ? Integer.parseInt(args[4]) : 0);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, sword);
        LivingEntity target = (LivingEntity) level.getEntities().stream().filter(entity -> entity.getId() == Integer.parseInt(args[1])).findFirst().orElseThrow();
        level.droppedItems.clear();
        level.droppedExperience = 0;
        target.hurt(new DamageSource(attacker, attacker), Float.parseFloat(args[2]));
        System.out.println(target.isAlive() ? "health " + target.getHealth() : "died, dropped " + level.droppedItems + ", experience " + level.droppedExperience);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void render(MinecraftServer server) {
        for (Entity entity : server.overworld().getEntities()) {
            EntityRendererProvider provider = EntityRenderers.get((EntityType) entity.getType());
            if (provider != null) System.out.println(entity + " " + provider.create(new EntityRendererProvider.Context()).render((Raider) entity));
        }
    }
}
