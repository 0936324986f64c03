// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public final class DataComponents {
    /**
     * Minecraft's are DataComponentType objects, not strings.
     */
    public static final String ENCHANTMENTS = "enchantments";
    public static final String STORED_ENCHANTMENTS = "stored_enchantments";
}
