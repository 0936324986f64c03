// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.raid.*;

public interface EntityRendererProvider<T extends Raider> {
    IllagerRenderer<T, ?> create(Context context);

    class Context {
        /**
         * Minecraft returns a baked ModelPart instead.
         */
        public Identifier bakeLayer(Identifier layer) { return layer; }
    }
}
