/*
 * Draws a bounty hunter as a pillager. It uses the pillager model layer and the pillager texture,
 * adds a layer that renders the held item, and uses the plain illager render state.
 */
package com.dravirel.bountyhunter.client;

import com.dravirel.bountyhunter.entity.BountyHunter;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.illager.IllagerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;
import net.minecraft.resources.Identifier;

public class BountyHunterRenderer extends IllagerRenderer<BountyHunter, IllagerRenderState> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/illager/pillager.png");

    public BountyHunterRenderer(EntityRendererProvider.Context context) {
        // The pillager model layer is baked from the context, and 0.5F is the shadow radius passed
        // to the parent renderer.
        super(context, new IllagerModel<>(context.bakeLayer(ModelLayers.PILLAGER)), 0.5F);
        // Without this layer the weapon in the hunter's hand would not be drawn.
        addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public Identifier getTextureLocation(IllagerRenderState state) {
        return TEXTURE;
    }

    @Override
    public IllagerRenderState createRenderState() {
        return new IllagerRenderState();
    }
}
