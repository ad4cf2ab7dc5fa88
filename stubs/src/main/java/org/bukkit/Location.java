// Stand-in for the Bukkit API (Minecraft 1.15): a position in a world, with the direction it faces.
package org.bukkit;

import java.util.Locale;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;
    private Vector direction = new Vector(0, 0, -1);

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    /**
     * Stores the vector as given; Bukkit turns it into yaw and pitch, so its getDirection returns
     * a unit vector.
     */
    public Location setDirection(Vector vector) {
        direction = vector.clone();
        return this;
    }

    public Vector getDirection() {
        return direction.clone();
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z).setDirection(direction);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }
}
