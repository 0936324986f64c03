// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.enchantment.*;

/**
 * A record, so equals compares item, count and components, where Minecraft's ItemStack uses
 * identity; the count also cannot change here.
 */
public record ItemStack(Item getItem, int getCount, Map<String, ItemEnchantments> components) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, new TreeMap<>()); }
    public ItemEnchantments get(String component) { return components.getOrDefault(component, ItemEnchantments.EMPTY); }
    public void set(String component, ItemEnchantments value) { components.put(component, value); }
    public ItemEnchantments getEnchantments() { return get(DataComponents.ENCHANTMENTS); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(getEnchantments());
        enchantments.set(enchantment, level);
        set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
    }

    public String toString() { return getCount + " " + getItem + (components.isEmpty() ? "" : " " + components); }
}
