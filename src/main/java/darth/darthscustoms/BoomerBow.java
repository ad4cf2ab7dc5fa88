/*
 * Turns the landing of a player-shot projectile into an explosion when the shooter's main-hand
 * item carries the configured BoomerBow lore. A struck block and a struck entity are each handled
 * in turn. When GriefPrevention is enabled, an explosion inside a claim only happens if the
 * shooter's name equals the claim owner's name. The explosion power comes from BoomerBow.power,
 * which is read from the config on every hit.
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

public class BoomerBow implements Listener {

    private Plugin plugin;

    public BoomerBow(DarthsCustoms conf) {
        plugin = conf;
    }

    @EventHandler
    public void onBoomerBow(ProjectileHitEvent e) {
        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            // The item is read when the projectile lands, not when it was fired, so what counts is
            // whatever the shooter holds at that moment.
            ItemStack bow = p.getInventory().getItemInMainHand();
            ItemMeta meta = bow.getItemMeta();
            if (meta == null || meta.getLore() == null) {
                return;
            }
            List<String> lore = meta.getLore();
            // Matching runs on the list's toString form, so lore ["Boom", "x"] becomes "[Boom, x]"
            // and the configured text only has to appear somewhere inside it; $ codes in the
            // config are turned into colour codes first.
            if (lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("BoomerBow.lore")))) {
                if (e.getHitBlock() != null) {
                    if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
                        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitBlock().getLocation(), true, null);
                        if (claim != null) {
                            if (!p.getName().equals(claim.getOwnerName())) {
                                // Returning here also skips the entity branch below for the same
                                // hit.
                                return;
                            }
                        }
                    }
                    e.getHitBlock().getLocation().getWorld().createExplosion(e.getHitBlock().getLocation(), plugin.getConfig().getInt("BoomerBow.power"));
                }
                if (e.getHitEntity() != null) {
                    if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
                        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitEntity().getLocation(), true, null);
                        if (claim != null) {
                            if (!p.getName().equals(claim.getOwnerName())) {
                                return;
                            }
                        }
                    }
                    e.getHitEntity().getLocation().getWorld().createExplosion(e.getHitEntity().getLocation(), plugin.getConfig().getInt("BoomerBow.power"));
                }
            }
        }
    }
}
