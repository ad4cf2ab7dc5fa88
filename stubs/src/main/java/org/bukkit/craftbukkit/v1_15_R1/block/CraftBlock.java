// Stand-in for CraftBukkit's block (Minecraft 1.15): one place in the world; its type and light are kept by CraftWorld.
package org.bukkit.craftbukkit.v1_15_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Lightable;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;

/**
 * No equals or hashCode, so blocks at one place are unequal, unlike CraftBukkit's; CraftWorld keys
 * them by toString.
 */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return world.getType(this);
    }

    @Override
    public void setType(Material type) {
        world.setBlock(this, type, false);
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Block getRelative(BlockFace face) {
        return new CraftBlock(world, x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    @Override
    public BlockData getBlockData() {
        return world.isLightable(this) ? new Lit(world.isLit(this)) : new BlockData() {
        };
    }

    @Override
    public void setBlockData(BlockData data) {
        // Keeps the type and reads only the lit flag; CraftBukkit takes the type from the data.
        world.setBlock(this, getType(), data instanceof Lightable && ((Lightable) data).isLit());
    }

    @Override
    public BlockState getState() {
        return () -> true;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }

    private static class Lit implements Lightable {
        private boolean lit;

        Lit(boolean lit) {
            this.lit = lit;
        }

        @Override
        public boolean isLit() {
            return lit;
        }

        @Override
        public void setLit(boolean lit) {
            this.lit = lit;
        }
    }
}
