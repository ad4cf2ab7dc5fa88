/*
 * Strikes lightning at the block or entity hit by a projectile that a player shot, when the item
 * in that player's main hand carries the configured ZeusBow lore. The hand item is read when the
 * projectile lands, not when it was fired. Config keys decide which lore to match, whether other
 * players may be hit and whether the shooter is struck for trying. When GriefPrevention is
 * enabled, a landing spot inside a claim owned by someone else gets no lightning.
 */
package darth.darthscustoms;

import java.util.List;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ZeusBow implements Listener {

    /**
     * Config source, assigned once by the constructor and read on every hit.
     */
    private Plugin plugin = null;

    public ZeusBow(DarthsCustoms conf) {
        plugin = conf;
    }

    @EventHandler
    public void onZeusBow(ProjectileHitEvent e) {

        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            ItemStack bow = p.getInventory().getItemInMainHand();
            ItemMeta meta = bow.getItemMeta();
            if (meta == null || meta.getLore() == null) {
                return;
            }
            List<String> lore = meta.getLore();
            // The lore list is turned into one string such as "[line one, line two]" and searched
            // for the '$'-translated configured lore, so a match anywhere in that text counts, not
            // just a whole line.
            if (lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ZeusBow.lore")))) {
                    if (e.getHitBlock() != null) {
                        if(Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
                            // A claim owned by another player ends the handler here, which also
                            // skips the entity branch below.
                            Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitBlock().getLocation(), true, null);
                            if(claim != null) {
                                if(!claim.getOwnerName().equals(p.getName())) {
                                    return;
                                }
                            }
                        }
                        e.getHitBlock().getLocation().getWorld().strikeLightning(e.getHitBlock().getLocation());
                    }
                    if (e.getHitEntity() != null) {
                        // Hitting a player with allowpvp off stops before the claim check;
                        // punishpvp then strikes the shooter's own position instead.
                        if(e.getHitEntity() instanceof Player && !plugin.getConfig().getBoolean("ZeusBow.allowpvp")) {
                            p.sendMessage("PVP is disabled for this item!");
                            if(plugin.getConfig().getBoolean("ZeusBow.punishpvp")) {
                                p.getLocation().getWorld().strikeLightning(p.getLocation());

                            }
                            return;
                        }
                        if(Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
                            Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitEntity().getLocation(), true, null);
                            if(claim != null) {
                                if(!claim.getOwnerName().equals(p.getName())) {
                                    return;
                                }
                            }
                        }
                        e.getHitEntity().getLocation().getWorld().strikeLightning(e.getHitEntity().getLocation());

                    }


            }


        }
    }


}
