// Stand-in for Minecraft's Goal and TargetGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public abstract class Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    protected Goal(Mob mob) { this.mob = mob; }
    public abstract boolean canUse();
    /**
     * Unlike Minecraft's TargetGoal, range and sight are not checked again while the target can
     * still be attacked.
     */
    public boolean canContinueToUse() { return canAttack(mob.getTarget()); }
    public void start() { mob.setTarget(targetMob); }
    public void stop() { mob.setTarget(null); }

    protected boolean canAttack(LivingEntity target) {
        return target != null && target.isAlive() && !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
    }
}
