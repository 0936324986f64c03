// Stand-in for Minecraft's MinecraftServer.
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
    private final Path worldDir;
    private final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private Difficulty difficulty = Difficulty.EASY;

    public MinecraftServer(Path gameDir) throws IOException {
        worldDir = gameDir.resolve("world");
        Path file = worldDir.resolve("entities.json");
        for (JsonElement saved : Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonArray() : new JsonArray()) {
            ValueInput input = new ValueInput(saved.getAsJsonObject());
            Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(input.getStringOr("id", ""))).create(level);
            entity.load(input);
            level.addFreshEntity(entity);
        }
    }

    public Path getWorldDir() { return worldDir; }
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
        Files.createDirectories(worldDir);
        Files.writeString(worldDir.resolve("entities.json"), entities.toString());
    }
}
