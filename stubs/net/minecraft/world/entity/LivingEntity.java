// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class LivingEntity extends Entity {
    private final Map<Identifier, Double> attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes = FabricDefaultAttributeRegistry.get(type).values();
        health = getMaxHealth();
    }

    public double getAttributeValue(Identifier attribute) { return attributes.getOrDefault(attribute, 0.0D); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(LivingEntity attacker) { lastHurtByMob = attacker; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) { }
    protected int getBaseExperienceReward(ServerLevel level) { return 0; }

    public boolean isAlive() { return health > 0; }

    /**
     * Subtracts the full amount with no armor, enchantment or invulnerability-time reduction,
     * unlike Minecraft. At zero health it drops loot and experience and removes the entity at
     * once, where Minecraft lets the death animation play first.
     */
    public void hurt(DamageSource source, float amount) {
        if (!isAlive()) return;
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        health = Math.max(0.0F, health - amount);
        if (isAlive() || !(level() instanceof ServerLevel level)) return;
        dropCustomDeathLoot(level, source, source.getEntity() instanceof Player);
        level.droppedExperience += getBaseExperienceReward(level);
        level.removeEntity(this);
    }

    protected void addAdditionalSaveData(ValueOutput output) { output.putDouble("Health", health); }

    protected void readAdditionalSaveData(ValueInput input) { health = (float) input.getDoubleOr("Health", health); }
}
