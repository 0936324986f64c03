// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.*;

public final class Attributes {
    public static final Identifier MAX_HEALTH = Identifier.withDefaultNamespace("max_health");
    public static final Identifier MOVEMENT_SPEED = Identifier.withDefaultNamespace("movement_speed");
    public static final Identifier FOLLOW_RANGE = Identifier.withDefaultNamespace("follow_range");
}
