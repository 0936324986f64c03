// Stand-in for Minecraft's ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;

public class ItemInHandLayer<S extends IllagerRenderState> {
    public ItemInHandLayer(IllagerRenderer<?, S> parent) { }
    /**
     * Returns text instead of drawing anything.
     */
    public String render(S state) { return "item in hand layer: " + state.mainHandItem; }
}
