// Stand-in for the Bukkit API (Minecraft 1.15): a plug-in, its data folder, config.yml, commands and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;
    private Logger logger;

    public final void init(String name, Iterable<String> commandNames) {
        this.name = name;
        dataFolder = new File("plugins", name);
        for (String command : commandNames) {
            commands.put(command, new PluginCommand(command));
        }
        logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                // Prints only the raw message, ignoring level, parameters and any thrown
                // exception, which Bukkit's logger shows.
                System.out.println("[" + JavaPlugin.this.name + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Reads only the data folder's config.yml; CraftBukkit also loads the config.yml inside the
     * plug-in jar as defaults.
     */
    public void reloadConfig() {
        config = new FileConfiguration() {
        };
        try {
            config.load(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.severe("Cannot load config.yml: " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.severe("Could not save config.yml: " + e);
        }
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }
}
