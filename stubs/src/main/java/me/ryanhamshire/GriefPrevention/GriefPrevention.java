// Replacement for the GriefPrevention plug-in: land claims kept in memory; only a claim's owner may break its blocks.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin implements Listener {
    public static GriefPrevention instance;
    public DataStore dataStore;

    @Override
    public void onEnable() {
        instance = this;
        dataStore = new DataStore();
        getServer().getPluginManager().registerEvents(this, this);
    }

    // enabled first, so it runs before the other plug-ins' handlers, as at its LOWEST priority on a server
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Claim claim = dataStore.getClaimAt(event.getBlock().getLocation(), true, null);
        if (claim != null && !claim.getOwnerName().equals(event.getPlayer().getName())) {
            event.setCancelled(true);
            event.getPlayer().sendMessage("That block is in " + claim.getOwnerName() + "'s claim.");
        }
    }
}
