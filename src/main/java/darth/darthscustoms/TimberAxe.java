/*
 * Fells logs in straight lines when a log is broken with a main-hand item whose lore list contains
 * the configured TimberAxe line. From the broken block it looks in each of the six directions.
 * Where the neighbour is a log, that block and up to three more in the same direction are dropped
 * as single items and set to air.
 */
package darth.darthscustoms;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class TimberAxe implements Listener {

    private Plugin plugin;

    public TimberAxe(DarthsCustoms conf) {
        plugin = conf;
    }

    /**
     * Because of ignoreCancelled, a break already cancelled by another listener never reaches this
     * handler.
     */
    @EventHandler(ignoreCancelled = true)
    public void Onbreak(BlockBreakEvent e) {
        Block block = e.getBlock();
        // Any material whose name contains _LOG counts, for example OAK_LOG or STRIPPED_OAK_LOG.
        if (block.getType().toString().contains("_LOG")) {
            Player p = e.getPlayer();
            ItemStack item = p.getInventory().getItemInMainHand();
            if (item.getItemMeta() != null && item.getItemMeta().getLore() != null
                    && item.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("TimberAxe.lore")))) {
                BlockFace[] faces = {BlockFace.DOWN, BlockFace.EAST, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.UP, BlockFace.WEST};
                for (BlockFace logface : faces) {
                    Block log = e.getBlock().getRelative(logface);
                    if (log.getType().toString().contains("_LOG")) {
                        log.getLocation().getWorld().dropItemNaturally(log.getLocation(), new ItemStack(log.getType()));
                        log.setType(Material.AIR);
                   // The three blocks beyond are each tested on their own, so a gap does not stop
                   // the line: with logs at 1, 3 and 4 above, all three go, while a log five above
                   // stays.
                   Block log1 = log.getRelative(logface);
                   Block log2 = log1.getRelative(logface);
                   Block log3 = log2.getRelative(logface);
                   if (log1.getType().toString().contains("_LOG")) {
                       log1.getLocation().getWorld().dropItemNaturally(log1.getLocation(), new ItemStack(log1.getType()));
                       log1.setType(Material.AIR);
                   }
                   if (log2.getType().toString().contains("_LOG")) {
                        log2.getLocation().getWorld().dropItemNaturally(log2.getLocation(), new ItemStack(log2.getType()));
                        log2.setType(Material.AIR);
                   }
                   if (log3.getType().toString().contains("_LOG")) {
                        log3.getLocation().getWorld().dropItemNaturally(log3.getLocation(), new ItemStack(log3.getType()));
                        log3.setType(Material.AIR);
                   }
                    }
                }
            }
        }
    }
}
