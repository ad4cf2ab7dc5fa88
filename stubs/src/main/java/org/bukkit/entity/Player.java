// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
    PlayerInventory getInventory();

    boolean isOnline();
}
