// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.*;

public final class ParticleTypes {
    /**
     * Minecraft's SMOKE is a particle type object.
     */
    public static final Identifier SMOKE = Identifier.withDefaultNamespace("smoke");
}
