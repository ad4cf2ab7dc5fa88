// Stand-in for the Bukkit API (Minecraft 1.15): an item lying in the world.
package org.bukkit.entity;

public interface Item extends Entity {
}
