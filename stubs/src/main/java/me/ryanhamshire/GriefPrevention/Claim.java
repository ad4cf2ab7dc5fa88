// Replacement for the GriefPrevention plug-in: a player's claim over a rectangle of land, at every height.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;

public class Claim {
    private final String ownerName;
    private final int minX, minZ, maxX, maxZ;

    public Claim(String ownerName, int x1, int z1, int x2, int z2) {
        this.ownerName = ownerName;
        minX = Math.min(x1, x2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxZ = Math.max(z1, z2);
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean contains(Location location, boolean ignoreHeight, boolean excludeSubdivisions) {
        double x = Math.floor(location.getX()), z = Math.floor(location.getZ());
        return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
    }
}
