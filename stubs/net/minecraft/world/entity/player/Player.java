// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    public GameType gameMode = GameType.SURVIVAL;

    /**
     * getType() is null in this stub, unlike Minecraft.
     */
    protected Player(Level level) { super(null, level); }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
}
