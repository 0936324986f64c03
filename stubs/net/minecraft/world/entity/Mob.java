// Stand-in for Minecraft's Mob; it drops no equipment.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() { }
    /**
     * Returns a new object on every call, so settings made through it are lost, while Minecraft
     * returns the mob's own navigation.
     */
    public PathNavigation getNavigation() { return new PathNavigation(); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public void setPersistenceRequired() { }
    public void setCanPickUpLoot(boolean canPickUpLoot) { }
    public void setDropChance(EquipmentSlot slot, float chance) { }
    public void spawnAnim() { }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData groupData) {
        return groupData;
    }

    public void tick() {
        super.tick();
        targetSelector.tick();
        goalSelector.tick();
    }
}
