/*
 * Teleports a player to where their projectile lands when their main-hand item carries the
 * configured EndBow lore, keeping the direction the player is facing.
 */
package darth.darthscustoms;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class EndBow implements Listener {

        private Plugin plugin;

    public EndBow(DarthsCustoms conf) {
        plugin = conf;
    }
    @EventHandler
    public void onEndBow(ProjectileHitEvent e) {
        if (e.getEntity().getShooter() instanceof Player) {
                Player p = (Player) e.getEntity().getShooter();
                ItemStack bow = p.getInventory().getItemInMainHand();
                ItemMeta meta = bow.getItemMeta();
                if (meta == null || meta.getLore() == null){
                return;
                }
                List<String> lore = meta.getLore();
                // The lore check matches the configured text anywhere in the list's toString form,
                // after $ codes are turned into colour codes.
                if (lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("EndBow.lore" )))) {
                    if (e.getHitBlock() != null ){
                        // The target is one block above the struck block, so the player stands on
                        // it rather than inside it.
                        p.teleport(e.getHitBlock().getLocation().add(0,1,0).setDirection(p.getLocation().getDirection()));
                    }
                    if (e.getHitEntity() != null ){
                        // For a struck entity the player lands at that entity's own location.
                        p.teleport(e.getHitEntity().getLocation().setDirection(p.getLocation().getDirection()));
                        }
                }
            }
        }
}
