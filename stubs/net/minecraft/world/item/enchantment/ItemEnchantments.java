// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public String toString() { return levels.toString(); }

    public record Mutable(Map<Holder<Enchantment>, Integer> levels) {
        public Mutable(ItemEnchantments enchantments) { this(new LinkedHashMap<>(enchantments.levels)); }
        /**
         * A level of zero or below is stored as given, while Minecraft removes the enchantment
         * instead.
         */
        public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(levels); }
    }
}
