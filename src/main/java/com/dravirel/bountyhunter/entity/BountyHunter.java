/*
 * A pillager-based mob that hunts one owning player. The owner is stored as a UUID, saved under
 * "Owner" and resolved each tick through the server's player list. The constructor gives the
 * hunter fixed flags, a name and enchanted netherite gear. When finalizeSpawn or
 * readAdditionalSaveData run, they reapply the flags and replace the main hand with a plain
 * crossbow that never drops. Inherited targeting is replaced so the hunter only retaliates against
 * attackers or goes after its owner. Each server tick it stops targeting an owner who is absent,
 * dead, in another dimension, or in creative or spectator mode, and picks the owner back up when
 * idle and in range. Death adds the drops from BountyHunterDrops, and the XP reward comes from the
 * config.
 */
package com.dravirel.bountyhunter.entity;

import com.dravirel.bountyhunter.config.BountyHunterConfig;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.NonNull;

public class BountyHunter extends Pillager {
    private static final String OWNER_KEY = "Owner";

    /**
     * Null until setOwner runs or a saved valid UUID is read. Keeping a UUID instead of the player
     * object lets the owner log out and back in.
     */
    private UUID ownerUUID;

    /**
     * Runs for every new instance, including ones about to be loaded from save, so these values
     * are only a baseline that later methods override.
     */
    public BountyHunter(EntityType<? extends BountyHunter> type, Level level) {
        super(type, level);
        getNavigation().setCanOpenDoors(true);
        setPersistenceRequired();
        setCanJoinRaid(false);
        setCanPickUpLoot(true);
        setCustomName(Component.translatable("entity.bounty_hunter.bounty_hunter"));
        setCustomNameVisible(true);

        // lookupOrThrow and getOrThrow throw if the registry or an enchantment key is missing.
        var enchantments = level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var protection = enchantments.getOrThrow(Enchantments.PROTECTION);
        var thorns = enchantments.getOrThrow(Enchantments.THORNS);
        var unbreaking = enchantments.getOrThrow(Enchantments.UNBREAKING);

        ItemStack spear = new ItemStack(Items.NETHERITE_SPEAR);
        spear.enchant(enchantments.getOrThrow(Enchantments.SHARPNESS), 5);
        spear.enchant(enchantments.getOrThrow(Enchantments.FIRE_ASPECT), 2);
        spear.enchant(enchantments.getOrThrow(Enchantments.KNOCKBACK), 2);
        spear.enchant(unbreaking, 3);
        setItemSlot(EquipmentSlot.MAINHAND, spear);

        ItemStack helmet = new ItemStack(Items.NETHERITE_HELMET);
        helmet.enchant(protection, 4);
        helmet.enchant(thorns, 3);
        helmet.enchant(unbreaking, 3);
        setItemSlot(EquipmentSlot.HEAD, helmet);

        ItemStack chestplate = new ItemStack(Items.NETHERITE_CHESTPLATE);
        chestplate.enchant(protection, 4);
        chestplate.enchant(thorns, 3);
        chestplate.enchant(unbreaking, 3);
        setItemSlot(EquipmentSlot.CHEST, chestplate);

        ItemStack leggings = new ItemStack(Items.NETHERITE_LEGGINGS);
        leggings.enchant(protection, 4);
        leggings.enchant(thorns, 3);
        leggings.enchant(unbreaking, 3);
        setItemSlot(EquipmentSlot.LEGS, leggings);

        ItemStack boots = new ItemStack(Items.NETHERITE_BOOTS);
        boots.enchant(protection, 4);
        boots.enchant(thorns, 3);
        boots.enchant(unbreaking, 3);
        boots.enchant(enchantments.getOrThrow(Enchantments.FEATHER_FALLING), 4);
        boots.enchant(enchantments.getOrThrow(Enchantments.DEPTH_STRIDER), 3);
        setItemSlot(EquipmentSlot.FEET, boots);
        // The 0.05 drop chance applies to the spear. finalizeSpawn and load set it back to 0 along
        // with the crossbow.
        setDropChance(EquipmentSlot.MAINHAND, 0.05F);
    }

    /**
     * Config values are read when this builder is created. Health, speed and follow range then
     * replace the pillager's defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        BountyHunterConfig config = BountyHunterConfig.get();
        return Pillager.createAttributes()
                .add(Attributes.MAX_HEALTH, config.health)
                .add(Attributes.MOVEMENT_SPEED, config.speed)
                .add(Attributes.FOLLOW_RANGE, config.followRange);
    }

    public boolean canBeLeader() {
        return false;
    }

    /**
     * Keeps the pillager's movement and attack goals and adds door opening at the highest
     * priority. It then swaps out every inherited target goal.
     */
    @Override
    protected void registerGoals() {
        super.registerGoals();
        goalSelector.addGoal(1, new OpenDoorGoal(this, true));
        // The predicate accepts every goal, so all inherited target goals are removed before the
        // two below are added.
        targetSelector.removeAllGoals(goal -> true);
        // Retaliates against whatever hurt it, but ignores damage from raider-class entities so it
        // will not turn on them.
        targetSelector.addGoal(1, new HurtByTargetGoal(this, Raider.class));
        // The selector isOwnerTarget limits this goal to the owner. An interval of 1 runs the
        // search every tick, and mustSee false lets it target the owner without line of sight.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(
                this, Player.class, 1, false, false, this::isOwnerTarget));
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            @NonNull ServerLevelAccessor level,
            @NonNull DifficultyInstance difficulty,
            @NonNull EntitySpawnReason spawnReason,
            SpawnGroupData groupData) {
        // The parent's spawn setup runs first, so the lines after it override whatever it equips
        // or sets.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, groupData);
        setCanJoinRaid(false);
        setPersistenceRequired();
        setCanPickUpLoot(false);
        setCustomName(Component.translatable("entity.bounty_hunter.bounty_hunter"));
        setCustomNameVisible(true);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
        setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        return result;
    }

    /**
     * Tick work happens only on the server. Owner handling only clears a target that is the owner,
     * so retaliation targets survive.
     */
    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        ServerPlayer owner = getOwner();
        if (owner == null || !owner.isAlive() || owner.level() != level()) {
            clearOwnerTarget();
            return;
        }
        if (owner.isCreative() || owner.isSpectator()) {
            clearOwnerTarget();
            return;
        }

        // Pick the owner back up as target when idle and within range
        double reacquireRange = BountyHunterConfig.get().ownerReacquireRange;
        // Squared distances avoid a square root. With a range of 64 the limit is 4096, so an owner
        // 50 blocks away (2500) is targeted again. This only happens when the hunter has no
        // target.
        if (getTarget() == null && distanceToSqr(owner) <= reacquireRange * reacquireRange) {
            setTarget(owner);
        }
    }

    @Override
    protected void addAdditionalSaveData(@NonNull ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Nothing is written when there is no owner, so a reload leaves ownerUUID null.
        if (ownerUUID != null) output.putString(OWNER_KEY, ownerUUID.toString());
    }

    @Override
    protected void readAdditionalSaveData(@NonNull ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key yields an empty string and leaves ownerUUID as it was. A malformed string
        // clears it instead of failing the load.
        String owner = input.getStringOr(OWNER_KEY, "");
        if (!owner.isEmpty()) {
            try {
                ownerUUID = UUID.fromString(owner);
            } catch (IllegalArgumentException ignored) {
                ownerUUID = null;
            }
        }
        // These flags and the crossbow are reapplied after loading, overriding whatever the
        // constructor set.
        setCanJoinRaid(false);
        setCanPickUpLoot(false);
        setPersistenceRequired();
        setCustomName(Component.translatable("entity.bounty_hunter.bounty_hunter"));
        setCustomNameVisible(true);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
        setDropChance(EquipmentSlot.MAINHAND, 0.0F);
    }

    /**
     * The XP reward comes from the config instead of the pillager's default.
     */
    protected int getBaseExperienceReward(@NonNull ServerLevel level) {
        return BountyHunterConfig.get().xpReward;
    }

    @Override
    protected void dropCustomDeathLoot(
            @NonNull ServerLevel level,
            @NonNull DamageSource source,
            boolean killedByPlayer) {
        // The parent's death drops happen first, then the bounty drops.
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        BountyHunterDrops.drop(level, this, source);
    }

    /**
     * Records the owner and targets them at once, without waiting for the target goal.
     */
    public void setOwner(ServerPlayer owner) {
        ownerUUID = owner.getUUID();
        setTarget(owner);
    }

    public ServerPlayer getOwner() {
        // Returns null on the client, with no owner, or when the owner is offline. The player may
        // be in another dimension, which tick checks.
        if (ownerUUID == null || !(level() instanceof ServerLevel serverLevel)) return null;
        return serverLevel.getServer().getPlayerList().getPlayer(ownerUUID);
    }

    /**
     * Used as the target selector. It accepts only the server player whose UUID matches the owner.
     */
    private boolean isOwnerTarget(LivingEntity target, ServerLevel level) {
        return target instanceof ServerPlayer player
                && ownerUUID != null
                && ownerUUID.equals(player.getUUID());
    }

    /**
     * Clears the target only when it is the owner, so the hunter keeps fighting other attackers.
     */
    private void clearOwnerTarget() {
        LivingEntity target = getTarget();
        if (target != null && ownerUUID != null && ownerUUID.equals(target.getUUID())) {
            setTarget(null);
        }
    }
}
