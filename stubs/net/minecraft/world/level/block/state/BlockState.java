// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public enum BlockState {
    AIR, STONE;

    /**
     * Only STONE counts as sturdy; Minecraft checks block shapes.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return this == STONE; }
    public FluidState getFluidState() { return new FluidState(); }
}
