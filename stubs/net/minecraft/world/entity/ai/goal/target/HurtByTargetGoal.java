// Stand-in for Minecraft's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;

public class HurtByTargetGoal extends Goal {
    private final Class<?>[] toIgnoreDamage;

    public HurtByTargetGoal(Mob mob, Class<?>... toIgnoreDamage) {
        super(mob);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /**
     * Any remembered attacker counts, while Minecraft also requires a hit newer than the one that
     * last started the goal.
     */
    public boolean canUse() {
        targetMob = mob.getLastHurtByMob();
        return canAttack(targetMob)
                && Arrays.stream(toIgnoreDamage).noneMatch(ignored -> ignored.isInstance(targetMob));
    }

    public void start() {
        mob.setLastHurtByMob(null);
        super.start();
    }
}
