/*
 * Plugin entry point: on enable it registers the listener for each custom item and the cgive
 * command, then makes sure config.yml exists and holds a section for every item. The listeners are
 * registered before the config is amended, which works because they read names, lore and numbers
 * from the config when events fire, not when they are built. Each missing item section gets
 * defaults added, copied in and saved, and a missing NMS switch is written as true.
 */
package darth.darthscustoms;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class DarthsCustoms extends JavaPlugin {

        public void onEnable() {
                // Registering the custom item listeners.

                Bukkit.getServer().getPluginManager().registerEvents(new LightStick(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new HedgeTrimmers(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new EndBow(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new ZeusBow(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new reggiball(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new AutoSmeltShovel(this), this);
                // PhantomsCloak uses server internals tied to one server version, so it is only
                // registered when enablenmsitems is true. On a first run the key is absent and
                // getBoolean yields false, so the cloak stays unregistered until the next start,
                // even though the setting is written as true below.
                if (getConfig().getBoolean("enablenmsitems")) {
                Bukkit.getServer().getPluginManager().registerEvents(new PhantomsCloak(this), this);
                }
                Bukkit.getServer().getPluginManager().registerEvents(new TimberAxe(this), this);
                Bukkit.getServer().getPluginManager().registerEvents(new BoomerBow(this), this);
                // Registering the give command

                this.getCommand("cgive").setExecutor(new cgive(this));
                this.getCommand("cgive").setTabCompleter(new TabComplete());
                // Either branch saves the config; an existing file is also read back with
                // reloadConfig afterwards.
                File file = new File(this.getDataFolder() + File.separator + "config.yml");
                if (!file.exists()){
                this.saveConfig();
                } else {
                this.saveConfig();
                reloadConfig();
                }
                // The flag is set directly rather than through addDefault, so it is written even
                // though the registration decision above has already been made.
                if(!this.getConfig().isSet("enablenmsitems"))
                {
                getLogger().info("Found missing Enable NMS setting, Enabling by default.");
                getLogger().info("Please set this to false if you are not on 1.15!");
                getLogger().info("Items using NMS will not load till next restart!");
                this.getConfig().set("enablenmsitems", true);
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                // isSet tests the whole section, so a section that exists but lacks one key, for
                // example TimberAxe without material, is not amended by this block.
                if(!this.getConfig().isSet("TimberAxe"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                // addDefault only registers fallback values; the copyDefaults and saveConfig calls
                // that follow are what put them into the saved file.
                this.getConfig().addDefault("TimberAxe.name", "Timber Axe");
                this.getConfig().addDefault("TimberAxe.lore", "Timber!!!");
                this.getConfig().addDefault("TimberAxe.material", "diamond");
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("AutoSmeltShovel"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("AutoSmeltShovel.name", "Auto Smelt Shovel");
                this.getConfig().addDefault("AutoSmeltShovel.lore", "Can you dig it?");
                this.getConfig().addDefault("AutoSmeltShovel.material", "diamond");
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("ReggiBall"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("ReggiBall.name", "Reggiball");
                this.getConfig().addDefault("ReggiBall.lore", "Catch 'em all!");
                this.getConfig().addDefault("ReggiBall.defaultskull", "Regnitto");
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("EndBow"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("EndBow.name", "Bow of Ender");
                this.getConfig().addDefault("EndBow.lore", "Just cram a pearl on a bow, What could go wrong?");
                this.getConfig().addDefault("EndBow.iscrossbow", false);
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("HedgeTrimmers"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("HedgeTrimmers.name", "Hedge Trimmers");
                this.getConfig().addDefault("HedgeTrimmers.lore", "Leaf it too the professionals");
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("ZeusBow"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("ZeusBow.name", "Zeus Bow");
                this.getConfig().addDefault("ZeusBow.lore", "Strike down your foes with the power of Zeus");
                this.getConfig().addDefault("ZeusBow.punishpvp", false);
                this.getConfig().addDefault("ZeusBow.allowpvp", false);
                this.getConfig().addDefault("ZeusBow.iscrossbow", false);
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("LightStick"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("LightStick.name", "Light Stick");
                this.getConfig().addDefault("LightStick.lore", "Proven to be the fastest way to brighten your day!");
                this.getConfig().addDefault("LightStick.isblazerod", false);
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                if(!this.getConfig().isSet("PhantomsCloak"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("PhantomsCloak.name", "Phantoms Cloak");
                this.getConfig().addDefault("PhantomsCloak.lore", "They wont see you coming till it's too late...");
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
                // Each section block follows the same steps: log, register defaults, enable
                // copying, save. Adding a new item means adding a block like this with its own
                // keys.
                if(!this.getConfig().isSet("BoomerBow"))
                {
                getLogger().info("Found missing config entry! Amending config.");
                this.getConfig().addDefault("BoomerBow.name", "Boomer Bow");
                this.getConfig().addDefault("BoomerBow.lore", "You know what's better then TNT? TNT attached to an arrow!");
                // BoomerBow reads this key with getInt on every hit, so 2 is the explosion power
                // unless it is edited.
                this.getConfig().addDefault("BoomerBow.power", 2);
                this.getConfig().addDefault("BoomerBow.iscrossbow", false);
                this.getConfig().options().copyDefaults(true);
                saveConfig();
                }
        }
        public void onDisable() {
        }
}
