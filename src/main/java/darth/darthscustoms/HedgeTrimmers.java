/*
 * Lets shears carrying the configured HedgeTrimmers lore turn a left-clicked leaf block into its
 * sapling: the leaf is replaced with air and one matching sapling is dropped at its spot.
 */
package darth.darthscustoms;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class HedgeTrimmers implements Listener {

    private Plugin plugin;

    public HedgeTrimmers(DarthsCustoms conf) {
        plugin = conf;
    }

    @EventHandler
    public void onHedgeTrimmers(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack shears =  p.getInventory().getItemInMainHand();
        ItemMeta meta = shears.getItemMeta();
        if (meta == null ){
            return;
        }
        if (meta.getLore() == null){
            return;
        }
        List<String> lore = meta.getLore();
        // The three unbraced ifs nest, so the body runs only when the material is SHEARS, the
        // action is a left click on a block and the lore matches. A left click on a block also
        // means getClickedBlock is not null.
        if (shears.getType() == Material.SHEARS)
        if (e.getAction() == Action.LEFT_CLICK_BLOCK)
        if (lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("HedgeTrimmers.lore" )))) {
            // spawn item where leaf is and break leaf
            Block block = e.getClickedBlock();
            if (block.getType().toString().contains("_LEAVES")) {
                // The sapling material comes from the leaf's name, so OAK_LEAVES becomes
                // OAK_SAPLING and is looked up with matchMaterial.
                String drop = block.getType().name().replace("_LEAVES", "_SAPLING");
                ItemStack itemdrop = new ItemStack(Material.matchMaterial(drop));
                block.getWorld().dropItem(block.getLocation(), itemdrop);
                block.setType(Material.AIR);
                block.getState().update();
            }
        }
    }
}
