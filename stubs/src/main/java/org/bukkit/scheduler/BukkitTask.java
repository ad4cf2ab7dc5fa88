// Stand-in for the Bukkit API (Minecraft 1.15): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
}
