/*
 * Lets a player capture a non-player mob into a ReggiBall head by hitting it, and release it by
 * left-clicking a block. The ball's state lives in its lore: the entry at index 1 is "Empty" when
 * no mob is held, or the mob type with spaces for underscores when one is, followed by a hidden
 * random line. Capture rewrites the lore and skull owner and removes the entity; release spawns a
 * mob of the stored type and restores the empty lore and default skull. GriefPrevention claims
 * owned by others block both steps when that plugin is enabled.
 */
package darth.darthscustoms;

import java.util.ArrayList;
import java.util.Random;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class reggiball implements Listener {
    /**
     * Config source for the ReggiBall lore and default skull owner.
     */
    private final Plugin plugin;

    public reggiball(DarthsCustoms conf) {
        this.plugin = conf;
    }

    /**
     * Capture: runs when a player damages an entity while holding an item whose lore contains the
     * configured ReggiBall line as a whole entry.
     */
    @EventHandler
    public void Onreggiball(EntityDamageByEntityEvent event) {
        if(!(event.getDamager() instanceof Player)) {
            return;
        }
        Player p = (Player) event.getDamager();
            if(p.getInventory().getItemInMainHand().getItemMeta() == null) {
                return;
            }
            if (p.getInventory().getItemInMainHand().getItemMeta().getLore() == null) {
                return;
            }
            if (!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore")))) {
                return;

            }

            ItemStack ball = p.getInventory().getItemInMainHand();
            ItemMeta Imeta = ball.getItemMeta();
            ArrayList<String> lore = new ArrayList<String>();

            // Players and non-living entities are left alone, so hitting them with the ball does
            // nothing extra.
            if (event.getEntity() instanceof LivingEntity && !(event.getEntity() instanceof Player)) {
                if(Imeta.getLore() == null) {
                    return;
                }
                // The ball must carry both the "Catch 'em all!" line and the "Empty" line; a ball
                // already holding a mob has the type name instead of "Empty" and cannot capture
                // again.
                if (!Imeta.getLore().contains("Catch 'em all!")) {
                    return;
                }
                if (!Imeta.getLore().contains("Empty")) {
                    return;
                } else {


                    EntityType type = event.getEntity().getType();
                    if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
                        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(event.getEntity().getLocation(), true, null);
                        if (claim != null) {
                            // Compares the claim owner's name with the damager's name; another
                            // owner's claim protects its mobs from capture.
                            if (!claim.getOwnerName().equals(event.getDamager().getName())) {
                                p.sendMessage("This mob belongs too " + claim.getOwnerName());
                                return;

                            }

                        }
                    }

                    // A substring test on the type name, so WITHER_SKELETON is refused as well as
                    // WITHER and ENDER_DRAGON; cancelling also stops the hit's damage.
                    if (type.toString().contains("ENDER_DRAGON") || type.toString().contains("WITHER")) {
                        p.sendMessage("This mob is far too powerful to be contained!");
                        event.setCancelled(true);
                        return;

                    }

                    SkullMeta skullMeta = (SkullMeta) ball.getItemMeta();
                    // The head owner is built from the type name, e.g. a cow gives "MHF_COW".
                    skullMeta.setOwner("MHF_" + type.toString());
                    lore.add("Catch 'em all!");
                    Random rand = new Random();
                    String hide = converttohidden(String.valueOf(rand.nextInt(10000)));
                    // Stored at lore index 1, e.g. ZOMBIE_VILLAGER becomes "ZOMBIE VILLAGER";
                    // release turns spaces back into underscores to look the type up again.
                    lore.add(type.toString().replaceAll("_", " "));
                    lore.add(hide);
                    skullMeta.setLore(lore);
                    ball.setItemMeta(skullMeta);
                    // The mob is removed outright rather than killed, so it drops nothing.
                    event.getEntity().remove();

                }
            }
        }



        /**
         * Release: only a left click on a block with a ball that holds a mob spawns the stored
         * mob; other interactions while holding a ball are cancelled.
         */
        @EventHandler
        public void Onreggiballuse (PlayerInteractEvent event) {
       Player p = event.getPlayer();
       // An empty hand is rejected before its meta is read.
       if(p.getInventory().getItemInMainHand().getType() == Material.AIR) {
           return;
       }
       if(p.getInventory().getItemInMainHand().getItemMeta() == null) {
           return;
               }
            if(p.getInventory().getItemInMainHand().getItemMeta().getLore() == null) {
                return;
                }
            if (p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore")))) {
                if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
                    ItemMeta Imeta = p.getInventory().getItemInMainHand().getItemMeta();
                    ArrayList<String> lore = new ArrayList<String>();
                    if(Imeta.getLore() == null) {
                       return;
                    }
                    if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                        if (!Imeta.getLore().contains("Empty")) {
                            event.setCancelled(true);
                            return;

                        }
                    }
                    if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
                        // A ball still marked "Empty" has nothing to release, so a left click with
                        // it does nothing here.
                        if(!Imeta.getLore().contains("Empty")) {
                            if(event.getClickedBlock() == null) {
                                return;
                            }
                            if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
                                Claim claim = GriefPrevention.instance.dataStore.getClaimAt(event.getClickedBlock().getLocation(), true, null);
                                if (claim != null) {
                                    if (!claim.getOwnerName().equals(event.getPlayer().getName())) {
                                        p.sendMessage("You may not release mobs in claims you do not own!");
                                        return;
                                    }
                                }
                            }
                            // The mob appears two blocks above the clicked block;
                            // EntityType.valueOf throws IllegalArgumentException if the stored
                            // name matches no type.
                            event.getClickedBlock().getWorld().spawnEntity(event.getClickedBlock().getLocation().add(0, 2, 0), EntityType.valueOf(Imeta.getLore().get(1).replaceAll(" ", "_")));
                            lore.add("Catch 'em all!");
                            lore.add("Empty");
                            Random rand = new Random();
                            String hide = converttohidden(String.valueOf(rand.nextInt(10000)));
                            lore.add(hide);
                            Imeta.setLore(lore);
                            // The ball is reset to the empty layout: default skull owner and the
                            // lore "Catch 'em all!", "Empty" and a fresh hidden number.
                            ItemStack ball = p.getInventory().getItemInMainHand();
                            SkullMeta skullMeta = (SkullMeta) ball.getItemMeta();
                            skullMeta.setOwner(plugin.getConfig().getString("ReggiBall.defaultskull"));
                            skullMeta.setLore(lore);
                            ball.setItemMeta(skullMeta);



                        }

                    }
                } else {
                    // Any other action while holding the ball, such as a right click, is
                    // cancelled, which keeps the head from being placed as a block.
                    if (p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore")))) {
                        event.setCancelled(true);
                    }


                }
            }
        }


    /**
     * Same hidden-text helper as in cgive: each character of the random number gets a section sign
     * in front, so the line shows nothing.
     */
    public static String converttohidden(String s)
    {
        String hide = "";
        for(char c : s.toCharArray()){
            hide = hide + "§"+c;
        }
        return hide;
    }
}
