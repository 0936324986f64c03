// Stand-in for Minecraft's Raider; the stand-in world has no raids.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Raider extends Mob {
    protected Raider(EntityType<? extends Raider> type, Level level) { super(type, level); }
    public void setCanJoinRaid(boolean canJoinRaid) { }
}
