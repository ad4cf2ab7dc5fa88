// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.event;

public interface Listener {
}
