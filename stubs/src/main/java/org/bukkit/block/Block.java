// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

/**
 * Bukkit's Block declares far more methods than these.
 */
public interface Block {
    Material getType();

    void setType(Material type);

    Location getLocation();

    World getWorld();

    Block getRelative(BlockFace face);

    BlockData getBlockData();

    void setBlockData(BlockData data);

    BlockState getState();
}
