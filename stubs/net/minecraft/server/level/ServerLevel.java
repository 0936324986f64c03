// Stand-in for Minecraft's ServerLevel: stone below y 64 in every column, air above; chunks load within 4 of a player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<ItemStack> droppedItems = new ArrayList<>();
    public int droppedExperience;
    private final MinecraftServer server;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public Difficulty getDifficulty() { return server.getDifficulty(); }
    public List<Entity> getEntities() { return List.copyOf(entities); }
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    public BlockState getBlockState(BlockPos pos) { return pos.getY() < 64 ? BlockState.STONE : BlockState.AIR; }

    public void addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }
    public void tick() { getEntities().forEach(Entity::tick); }

    public boolean hasChunk(int chunkX, int chunkZ) {
        return server.getPlayerList().getPlayers().stream()
                .anyMatch(player -> Math.abs(SectionPos.blockToSectionCoord(Mth.floor(player.getX())) - chunkX) <= 4
                        && Math.abs(SectionPos.blockToSectionCoord(Mth.floor(player.getZ())) - chunkZ) <= 4);
    }

    public boolean noCollision(AABB box) {
        // Only the column under the box's minimum corner is checked, where Minecraft tests every
        // block the box overlaps and colliding entities.
        for (int y = Mth.floor(box.minY()); y < box.maxY(); y++) {
            if (getBlockState(new BlockPos(Mth.floor(box.minX()), y, Mth.floor(box.minZ()))) == BlockState.STONE) return false;
        }
        return true;
    }

    public void sendParticles(Identifier type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Prints a line rather than sending particle packets to players.
        System.out.printf("particles: %d %s at %.1f %.1f %.1f%n", count, type, x, y, z);
    }
}
