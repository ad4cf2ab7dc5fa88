// Stand-in for the Bukkit API (Minecraft 1.15): a task that can cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        taskId = Bukkit.getServer().getScheduler().scheduleAsyncRepeatingTask(plugin, this, delay, period);
        return new BukkitTask() {
        };
    }

    /**
     * Bukkit throws if unscheduled; this passes -1.
     */
    public synchronized void cancel() {
        Bukkit.getServer().getScheduler().cancelTask(taskId);
    }
}
