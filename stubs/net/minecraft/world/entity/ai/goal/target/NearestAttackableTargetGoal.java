// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.attributes.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Class<T> targetType;
    private final BiPredicate<LivingEntity, ServerLevel> selector;

    /**
     * randomInterval, mustSee and mustReach are ignored, so the search runs on every check and
     * needs no line of sight, unlike Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, BiPredicate<LivingEntity, ServerLevel> selector) {
        super(mob);
        this.targetType = targetType;
        this.selector = selector;
    }

    public boolean canUse() {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        ServerLevel level = (ServerLevel) mob.level();
        targetMob = level.getEntities().stream().filter(targetType::isInstance).map(targetType::cast)
                .filter(entity -> canAttack(entity) && mob.distanceToSqr(entity) <= range * range && (selector == null || selector.test(entity, level)))
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return targetMob != null;
    }
}
