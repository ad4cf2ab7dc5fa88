// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
