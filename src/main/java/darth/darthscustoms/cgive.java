/*
 * Handles the cgive command, which builds one of the plugin's custom items and adds it to the
 * sending player's inventory. The arguments are joined into a single name and compared
 * case-insensitively against a fixed set of item names. Each branch picks the base material,
 * sometimes from a config flag or a material prefix, then writes the '$'-translated lore and
 * display name from that item's config section. ReggiBall heads also get an "Empty" lore line and
 * a hidden random line, the same layout the reggiball listener reads and writes. Senders that are
 * not players get no item and no reply.
 */
package darth.darthscustoms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class cgive implements CommandExecutor {
    /**
     * Config source for every item's name, lore and material settings, set once by the
     * constructor.
     */
    private Plugin plugin = null;

    public cgive(DarthsCustoms conf) {
        plugin = conf;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Shared by the branches that choose between two base materials: 1 for the alternative
        // (crossbow or blaze rod), 2 for the plain bow or stick.
        int itemChoice = 0;
        if (command.getName().equalsIgnoreCase("cgive") && sender instanceof Player) {
            Player player = (Player) sender;
            if(!player.hasPermission("custom.give")) {
                player.sendMessage("You do not have permission to do that!");
                return true;
            }
            if (args.length == 0) {
                player.sendMessage("Usage: /cgive <Custom>");
                return true;
            }
            StringBuilder sb = new StringBuilder();


            // Each argument is followed by a space, so "/cgive Zeus bow" builds "Zeus bow " and
            // the trim below drops the last space before the case-insensitive comparison with
            // "zeus bow".
            for (int i = 0; i < args.length; i++) {
                sb.append(args[i]).append(" ");

            }
            if (sb.toString().trim().equalsIgnoreCase("end bow")) {
                ItemStack item = new ItemStack(Material.AIR);
                // Exactly one of these two checks on the same flag is true, so itemChoice ends as
                // 1 (crossbow) or 2 (bow) and the switch always replaces the AIR placeholder; a
                // missing key reads as false and gives a bow.
                if(plugin.getConfig().getBoolean("EndBow.iscrossbow")) {
                    itemChoice = 1;
                }
                if(!plugin.getConfig().getBoolean("EndBow.iscrossbow")) {
                    itemChoice = 2;
                }
                switch(itemChoice) {
                    case 1: item = new ItemStack(Material.CROSSBOW); break;
                    case 2: item = new ItemStack(Material.BOW); break;
                }
                ItemMeta meta = item.getItemMeta();
                // '$' stands in for the colour-code character, so a config value like "$6Ender"
                // becomes gold text; the lore is written as a single line.
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("EndBow.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("EndBow.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                // The confirmation reuses the translated name, so the player sees it in its
                // configured colours.
                player.sendMessage(confname + " Was added to your inventory");
                return true;
                }
            // Same layout as the end bow branch, reading the ZeusBow section; the lore written
            // here is what the ZeusBow listener later searches for in the held item.
            if (sb.toString().trim().equalsIgnoreCase("zeus bow")) {
                ItemStack item = new ItemStack(Material.AIR);
              if(plugin.getConfig().getBoolean("ZeusBow.iscrossbow")) {
                  itemChoice = 1;
              }
              if(!plugin.getConfig().getBoolean("ZeusBow.iscrossbow")) {
                  itemChoice = 2;
              }
              switch(itemChoice) {
                  case 1: item = new ItemStack(Material.CROSSBOW); break;
                  case 2: item = new ItemStack(Material.BOW); break;
              }
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ZeusBow.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ZeusBow.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }
            if (sb.toString().trim().equalsIgnoreCase("hedge trimmers")) {
                // Shears are always the base item; only name and lore come from config.
                ItemStack item = new ItemStack(Material.SHEARS);
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("HedgeTrimmers.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("HedgeTrimmers.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }


            if (sb.toString().trim().equalsIgnoreCase("light stick")) {
                ItemStack item = new ItemStack(Material.AIR);
                // The isblazerod flag picks blaze rod (1) over stick (2), the same way the bow
                // branches pick crossbow over bow.
                if(plugin.getConfig().getBoolean("LightStick.isblazerod")) {
                    itemChoice = 1;
                }
                if(!plugin.getConfig().getBoolean("LightStick.isblazerod")) {
                    itemChoice = 2;
                }
                switch(itemChoice) {
                    case 1: item = new ItemStack(Material.BLAZE_ROD); break;
                    case 2: item = new ItemStack(Material.STICK); break;
                }
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("LightStick.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("LightStick.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }
            if (sb.toString().trim().equalsIgnoreCase("auto smelt shovel")) {
                // The configured material is upper-cased and given a tool suffix, so "diamond"
                // becomes "DIAMOND_SHOVEL" before Material.matchMaterial looks it up.
                ItemStack item = new ItemStack(Material.matchMaterial(plugin.getConfig().getString("AutoSmeltShovel.material").toUpperCase() + "_SHOVEL"));
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("AutoSmeltShovel.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("AutoSmeltShovel.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }
            if (sb.toString().trim().equalsIgnoreCase("timber axe")) {
                // Same material lookup as the shovel with an "_AXE" suffix, e.g. "iron" gives
                // IRON_AXE.
                ItemStack item = new ItemStack(Material.matchMaterial(plugin.getConfig().getString("TimberAxe.material").toUpperCase() + "_AXE"));
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("TimberAxe.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("TimberAxe.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }


            if (sb.toString().trim().equalsIgnoreCase("phantoms cloak")) {
                // Elytra is fixed as the base item.
                ItemStack item = new ItemStack(Material.ELYTRA);
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("PhantomsCloak.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("PhantomsCloak.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }

            if (sb.toString().trim().equalsIgnoreCase("reggiball")) {
                ItemStack ball = new ItemStack(Material.PLAYER_HEAD);
                // Lore is built as three lines: the configured ReggiBall lore, the literal "Empty"
                // that marks a ball holding no mob, and a hidden random number; the reggiball
                // listener tests for "Empty" before a capture.
                ArrayList<String> lore = new ArrayList<String>();
                SkullMeta skullMeta = (SkullMeta) ball.getItemMeta();
                lore.add(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore")));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.name"));
                skullMeta.setDisplayName(confname);
                // The head starts out showing the configured default skull owner; capture switches
                // it to a mob-based name and release sets this default again.
                skullMeta.setOwner(plugin.getConfig().getString("ReggiBall.defaultskull"));
                Random rand = new Random();
                // A number from 0 to 9999, e.g. 42, becomes "§4§2", formatting codes that render
                // as nothing, so balls given at different times usually differ in meta and do not
                // stack.
                String hide = converttohidden(String.valueOf(rand.nextInt(10000)));
                lore.add("Empty");
                lore.add(hide);
                skullMeta.setLore(lore);
                ball.setItemMeta(skullMeta);
                player.getInventory().addItem(ball);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }
            if (sb.toString().trim().equalsIgnoreCase("boomer bow")) {
                ItemStack item = new ItemStack(Material.AIR);
                // Boomer bow uses the same crossbow-or-bow choice, driven by BoomerBow.iscrossbow.
                if(plugin.getConfig().getBoolean("BoomerBow.iscrossbow")) {
                    itemChoice = 1;
                }
                if(!plugin.getConfig().getBoolean("BoomerBow.iscrossbow")) {
                    itemChoice = 2;
                }
                switch(itemChoice) {
                    case 1: item = new ItemStack(Material.CROSSBOW); break;
                    case 2: item = new ItemStack(Material.BOW); break;
                }
                ItemMeta meta = item.getItemMeta();
                String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("BoomerBow.lore"));
                String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("BoomerBow.name"));
                meta.setLore(Collections.singletonList(conflore));
                meta.setDisplayName(confname);
                item.setItemMeta(meta);
                player.getInventory().addItem(item);
                player.sendMessage(confname + " Was added to your inventory");
                return true;
            }

            // Reached only when no name matched; the echoed text still carries the trailing space
            // added while joining.
            player.sendMessage(sb.toString() + " is not a valid darth custom!");
            player.sendMessage("Please make sure it is defined in your config.yml!");
        }
        // Returning true in every case keeps Bukkit from printing the command's usage text.
        return true;
    }

    /**
     * Puts the section sign before every character, turning each into a formatting code so the
     * whole string is invisible in item lore.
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
