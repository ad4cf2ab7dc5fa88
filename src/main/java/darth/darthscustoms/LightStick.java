/*
 * Lets an item carrying the configured LightStick lore switch lightable blocks on with a right
 * click and off with a left click, cancelling the normal interaction with any such block.
 */
package darth.darthscustoms;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.data.Lightable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class LightStick implements Listener {

    private Plugin plugin;

    public LightStick(DarthsCustoms conf) {
        plugin = conf;
    }

    @EventHandler
    public void onLightStick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack lightstick = p.getInventory().getItemInMainHand();
        ItemMeta meta = lightstick.getItemMeta();
        if (meta == null ){
            return;
        }
        if (meta.getLore() == null){
            return;
        }
        List<String> lore = meta.getLore();
        if (lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("LightStick.lore" )))) {
            Block block = e.getClickedBlock();
            if (block == null) {
                return;
            }
            // getBlockData returns a copy, so the changes to lit only reach the world through
            // setBlockData at the end.
            if (block.getBlockData() instanceof Lightable) {
                Lightable lit = (Lightable) block.getBlockData();
                // Trace: unlit plus right click lights it; lit plus left click goes through the
                // else and is switched off by the next check; lit plus right click or unlit plus
                // left click changes nothing but is still cancelled.
                if (!(lit.isLit()) && ((Action.RIGHT_CLICK_BLOCK == e.getAction()))) {
                    lit.setLit(true);
                    e.setCancelled(true);
                } else {
                    e.setCancelled(true);
                }
                if (lit.isLit() && (Action.LEFT_CLICK_BLOCK == e.getAction())){
                    lit.setLit(false);
                    e.setCancelled(true);
                }
                block.setBlockData(lit);
            }
        }
    }
}
