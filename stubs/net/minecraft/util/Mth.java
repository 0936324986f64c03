// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int clamp(int value, int min, int max) { return Math.min(max, Math.max(min, value)); }
    public static double clamp(double value, double min, double max) { return Math.min(max, Math.max(min, value)); }
}
