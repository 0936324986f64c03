/*
 * Adds extra loot when a bounty hunter dies: a chance of a max-level enchanted book, a random
 * number of emeralds and a chance of netherite scrap. All amounts and chances come from the
 * config. Looting on the killer's held item raises the chances and the emerald bonus, but only for
 * direct player hits, and it counts for at most 3 levels. Each roll uses the hunter's own random
 * source.
 */
package com.dravirel.bountyhunter.entity;

import com.dravirel.bountyhunter.config.BountyHunterConfig;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class BountyHunterDrops {
    private BountyHunterDrops() {
    }

    public static void drop(ServerLevel level, BountyHunter hunter, DamageSource source) {
        BountyHunterConfig config = BountyHunterConfig.get();
        RandomSource random = hunter.getRandom();
        // Returns 0 unless a player dealt the damage directly, so projectile kills get no looting
        // bonus.
        int looting = getLootingLevel(level, source);

        // The chance grows linearly with looting and is capped. With the defaults and looting 3:
        // 0.20 + 0.10 × 3 = 0.50, which equals the cap. Looting 2 gives 0.40.
        double bookChance = Math.min(
                config.bookChanceMax,
                config.bookChanceBase + config.bookChancePerLooting * looting);
        if (random.nextDouble() < bookChance) dropBook(level, hunter, random);

        // nextInt(n) returns values from 0 to n − 1, so the count falls in [min, max]. With min 1
        // and max 3 that is 1 + nextInt(3), giving 1 to 3. The max(1, …) keeps the bound positive,
        // because nextInt rejects 0.
        int emeraldCount = config.emeraldMin + random.nextInt(Math.max(1, config.emeraldMax - config.emeraldMin + 1));
        if (looting > 0 && config.emeraldBonusPerLooting > 0) {
            // The bonus is uniform from 0 to bonusPerLooting × looting. With bonus 1 and looting
            // 3, nextInt(4) adds 0 to 3 emeralds.
            emeraldCount += random.nextInt((config.emeraldBonusPerLooting * looting) + 1);
        }
        // When emeraldMin and emeraldMax are both 0 and there is no bonus, the count can be 0, so
        // no empty stack is spawned.
        if (emeraldCount > 0) {
            hunter.spawnAtLocation(level, new ItemStack(Items.EMERALD, emeraldCount));
        }

        // This works the same way as the book chance. With the defaults and looting 3: 0.10 + 0.05
        // × 3 = 0.25, which equals the cap.
        double netheriteChance = Math.min(
                config.netheriteChanceMax,
                config.netheriteChanceBase + config.netheriteChancePerLooting * looting);
        if (random.nextDouble() < netheriteChance) {
            hunter.spawnAtLocation(level, new ItemStack(Items.NETHERITE_SCRAP));
        }
    }

    private static int getLootingLevel(ServerLevel level, DamageSource source) {
        if (!(source.getEntity() instanceof ServerPlayer player) || source.getDirectEntity() != player) return 0;
        var enchantment = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.LOOTING);
        // The level read from the player's main-hand item is capped at 3, no matter how high it
        // is.
        return Math.min(3, EnchantmentHelper.getItemEnchantmentLevel(enchantment, player.getMainHandItem()));
    }

    private static void dropBook(ServerLevel level, BountyHunter hunter, RandomSource random) {
        // Picks among every registered enchantment whose max level is above 0, with equal weight
        // for each.
        List<Holder.Reference<Enchantment>> enchantments = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .listElements()
                .filter(holder -> holder.value().getMaxLevel() > 0)
                .toList();
        // An empty list would make nextInt(0) throw, so no book is dropped in that case.
        if (enchantments.isEmpty()) return;
        Holder.Reference<Enchantment> enchantment = enchantments.get(random.nextInt(enchantments.size()));
        ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // The chosen enchantment is always stored at its maximum level, as a stored enchantment on
        // a book rather than an applied one.
        stored.set(enchantment, enchantment.value().getMaxLevel());
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
        hunter.spawnAtLocation(level, book);
    }
}
