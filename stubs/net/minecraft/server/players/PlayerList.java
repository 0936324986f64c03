// Stand-in for Minecraft's PlayerList: the players online; persistent attachments are saved in world/playerdata.
package net.minecraft.server.players;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return List.copyOf(players); }
    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(player -> player.getScoreboardName().equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("no player " + name)); }
    private Path file(ServerPlayer player) { return server.getWorldDir().resolve("playerdata/" + player.getUUID() + ".json"); }

    public ServerPlayer placeNewPlayer(String name) throws IOException {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        JsonObject saved = Files.exists(file(player)) ? JsonParser.parseString(Files.readString(file(player))).getAsJsonObject() : new JsonObject();
        for (String key : saved.keySet()) {
            AttachmentType<?> type = AttachmentRegistry.get(Identifier.parse(key));
            player.attachments().put(type, type.persistenceCodec().decode(saved.get(key)));
        }
        return add(player);
    }

    @SuppressWarnings("unchecked")
    public void save(ServerPlayer player) throws IOException {
        JsonObject json = new JsonObject();
        player.attachments().forEach((type, value) -> {
            if (type.persistenceCodec() != null) json.add(type.toString(), ((Codec<Object>) type.persistenceCodec()).encode(value));
        });
        Files.createDirectories(file(player).getParent());
        Files.writeString(file(player), json.toString());
    }

    public void remove(ServerPlayer player) throws IOException {
        save(player);
        players.remove(player);
        server.overworld().removeEntity(player);
    }

    public ServerPlayer respawn(ServerPlayer player) throws IOException {
        ServerPlayer respawned = new ServerPlayer(server.overworld(), player.getScoreboardName());
        respawned.gameMode = player.gameMode;
        player.attachments().forEach((type, value) -> {
            if (type.copyOnDeath()) respawned.attachments().put(type, value);
        });
        remove(player);
        return add(respawned);
    }

    private ServerPlayer add(ServerPlayer player) {
        players.add(player);
        server.overworld().addFreshEntity(player);
        return player;
    }
}
