// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.util.*;

public abstract class Level {
    private final RandomSource random = RandomSource.create();

    /**
     * Always false, unlike Minecraft's client-side levels.
     */
    public boolean isClientSide() { return false; }
    public Registry<Registry<?>> registryAccess() { return BuiltInRegistries.REGISTRY; }
    public RandomSource getRandom() { return random; }
}
