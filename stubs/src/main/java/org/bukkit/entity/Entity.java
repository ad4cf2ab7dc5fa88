// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    EntityType getType();

    Location getLocation();

    void remove();

    int getEntityId();

    List<Entity> getNearbyEntities(double x, double y, double z);

    boolean teleport(Location location);
}
