// Stand-in for Minecraft's MinecraftServer; the world is saved in <game dir>/world/world.json.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Path file;
    private final JsonObject world;
    private final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList;
    private Difficulty difficulty = Difficulty.EASY;

    public MinecraftServer(Path gameDir) throws IOException {
        file = gameDir.resolve("world/world.json");
        world = JsonParser.parseString(Files.exists(file) ? Files.readString(file) : "{\"entities\": [], \"players\": {}}").getAsJsonObject();
        playerList = new PlayerList(this, world.getAsJsonObject("players"));
        for (JsonElement saved : world.getAsJsonArray("entities")) {
            ValueInput input = new ValueInput(saved.getAsJsonObject());
            // An unknown saved id yields null and throws here; Minecraft skips entities it cannot
            // create.
            Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(input.getStringOr("id", ""))).create(level);
            entity.load(input);
            level.addFreshEntity(entity);
        }
    }

    public ServerLevel overworld() { return level; }
    public PlayerList getPlayerList() { return playerList; }
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    public void tickServer() {
        level.tick();
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
    }

    public void stop() throws IOException {
        JsonArray entities = new JsonArray();
        for (Entity entity : level.getEntities()) {
            if (entity instanceof ServerPlayer player) {
                playerList.save(player);
                continue;
            }
            ValueOutput output = new ValueOutput(new JsonObject());
            entity.save(output);
            entities.add(output.json());
        }
        world.add("entities", entities);
        Files.createDirectories(file.getParent());
        Files.writeString(file, world.toString());
    }
}
