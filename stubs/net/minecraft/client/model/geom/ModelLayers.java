// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public final class ModelLayers {
    /**
     * Minecraft uses a ModelLayerLocation here.
     */
    public static final Identifier PILLAGER = Identifier.withDefaultNamespace("pillager#main");
}
