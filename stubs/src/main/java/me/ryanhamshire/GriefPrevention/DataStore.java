// Replacement for the GriefPrevention plug-in: the claims, kept in memory.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class DataStore {
    private final List<Claim> claims = new ArrayList<>();

    public void addClaim(Claim claim) {
        claims.add(claim);
    }

    /**
     * ignoreHeight is ignored; in GriefPrevention, false excludes spots below a claim's depth.
     */
    public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
        for (Claim claim : claims) {
            if (claim.contains(location, ignoreHeight, false)) {
                return claim;
            }
        }
        return null;
    }
}
