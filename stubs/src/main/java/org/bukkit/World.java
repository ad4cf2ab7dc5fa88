// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's World declares many more methods than these six.
 */
public interface World {
    Block getBlockAt(int x, int y, int z);

    boolean createExplosion(Location loc, float power);

    LightningStrike strikeLightning(Location loc);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    Entity spawnEntity(Location location, EntityType type);
}
