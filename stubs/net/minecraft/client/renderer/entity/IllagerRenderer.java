// Stand-in for Minecraft's IllagerRenderer and its parents; it draws a line of text.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.monster.illager.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.raid.*;

public abstract class IllagerRenderer<T extends Raider, S extends IllagerRenderState> {
    private final IllagerModel<S> model;
    private final float shadowRadius;
    private final List<ItemInHandLayer<S>> layers = new ArrayList<>();

    protected IllagerRenderer(EntityRendererProvider.Context context, IllagerModel<S> model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    protected void addLayer(ItemInHandLayer<S> layer) { layers.add(layer); }
    public abstract Identifier getTextureLocation(S state);
    public abstract S createRenderState();

    public String render(T entity) {
        S state = createRenderState();
        // Only the main-hand item is copied into the state; Minecraft's extractRenderState fills
        // many more fields.
        state.mainHandItem = entity.getMainHandItem();
        String text = getClass().getSimpleName() + ": texture " + getTextureLocation(state) + ", model layer " + model.root() + ", shadow " + shadowRadius;
        for (ItemInHandLayer<S> layer : layers) text += ", " + layer.render(state);
        return text;
    }
}
