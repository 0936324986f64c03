// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public final class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
