// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.projectiles;

public interface ProjectileSource {
}
