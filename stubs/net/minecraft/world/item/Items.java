// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("air");
    public static final Item CROSSBOW = new Item("crossbow");
    public static final Item NETHERITE_SPEAR = new Item("netherite_spear");
    public static final Item NETHERITE_SWORD = new Item("netherite_sword");
    public static final Item NETHERITE_HELMET = new Item("netherite_helmet");
    public static final Item NETHERITE_CHESTPLATE = new Item("netherite_chestplate");
    public static final Item NETHERITE_LEGGINGS = new Item("netherite_leggings");
    public static final Item NETHERITE_BOOTS = new Item("netherite_boots");
    public static final Item EMERALD = new Item("emerald");
    public static final Item NETHERITE_SCRAP = new Item("netherite_scrap");
    public static final Item ENCHANTED_BOOK = new Item("enchanted_book");
}
