/*
 * Replaces the drop of a block broken while holding an item with the configured
 * AutoSmeltShovel.lore line: sand and red sand give glass, a clay block gives terracotta, and
 * other blocks keep their usual drops.
 */
package darth.darthscustoms;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class AutoSmeltShovel implements Listener {

    private Plugin plugin;

    public AutoSmeltShovel(DarthsCustoms conf) {
        plugin = conf;
    }

    /**
     * Skips breaks that are already cancelled, as inside another player's claim, so no glass
     * appears while the block stays.
     */
    @EventHandler(ignoreCancelled = true)
    public void onAutoSmelt(BlockBreakEvent e) {
        Block block = e.getBlock();
        Player p = e.getPlayer();
        ItemStack item = p.getInventory().getItemInMainHand();
        // The config value is colour-translated with '$' and must equal a whole lore line, not
        // part of one.
        if (item.getItemMeta() != null && item.getItemMeta().getLore() != null
                && item.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("AutoSmeltShovel.lore")))) {
            // drop what a furnace would make of the block in its place
            Material smelted;
            switch (block.getType()) {
                case SAND:
                case RED_SAND:
                    smelted = Material.GLASS;
                    break;
                case CLAY:
                    smelted = Material.TERRACOTTA;
                    break;
                default:
                    return;
            }
            // Without this the original sand would drop beside the glass.
            e.setDropItems(false);
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(smelted));
        }
    }
}
