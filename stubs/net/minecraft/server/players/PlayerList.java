// Stand-in for Minecraft's PlayerList: the players online, and the persistent attachments saved for each.
package net.minecraft.server.players;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

/**
 * Keeps the online players in a list and saves each player's persistent attachments as JSON keyed
 * by player name, where Minecraft keys saved player data by UUID.
 */
public class PlayerList {
    private final MinecraftServer server;
    private final JsonObject saved;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server, JsonObject saved) {
        this.server = server;
        this.saved = saved;
    }

    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }
    /**
     * Throws NoSuchElementException when no online player has that name, while Minecraft's
     * getPlayerByName returns null.
     */
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(player -> player.getScoreboardName().equals(name)).findFirst().orElseThrow(); }

    public ServerPlayer placeNewPlayer(String name) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        JsonObject data = saved.has(name) ? saved.getAsJsonObject(name) : new JsonObject();
        for (String key : data.keySet()) {
            AttachmentType<?> type = AttachmentRegistry.get(Identifier.parse(key));
            player.attachments().put(type, type.persistenceCodec().decode(data.get(key)));
        }
        return add(player);
    }

    @SuppressWarnings("unchecked")
    public void save(ServerPlayer player) {
        JsonObject data = new JsonObject();
        player.attachments().forEach((type, value) -> {
            if (type.persistenceCodec() != null) data.add(type.toString(), ((Codec<Object>) type.persistenceCodec()).encode(value));
        });
        saved.add(player.getScoreboardName(), data);
    }

    public void remove(ServerPlayer player) {
        save(player);
        players.remove(player);
        server.overworld().removeEntity(player);
    }

    public ServerPlayer respawn(ServerPlayer player) {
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
