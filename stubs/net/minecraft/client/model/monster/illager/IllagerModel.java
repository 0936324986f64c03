// Stand-in for Minecraft's IllagerModel.
package net.minecraft.client.model.monster.illager;

import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;

/**
 * Minecraft's model wraps a baked ModelPart.
 */
public record IllagerModel<S extends IllagerRenderState>(Identifier root) {
}
