// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.block.data;

public interface BlockData {
}
