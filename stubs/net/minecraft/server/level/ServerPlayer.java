// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    private final String name;

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
        // Always the offline-mode UUID, even where Minecraft would use the account's.
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        setPos(0, 64, 0);
    }

    public String getScoreboardName() { return name; }
    public String toString() { return name; }

    public ServerLevel level() { return (ServerLevel) super.level(); }
}
