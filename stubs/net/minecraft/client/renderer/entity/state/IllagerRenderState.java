// Stand-in for Minecraft's IllagerRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.*;

public class IllagerRenderState {
    public ItemStack mainHandItem = ItemStack.EMPTY;
}
