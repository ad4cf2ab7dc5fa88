// Stand-in for CraftBukkit's server (Minecraft 1.15): loads the plug-in jars named on its command line by their
// plugin.yml, enables GriefPrevention and then them, passes events to their listeners, runs repeating tasks, and
// reads console lines that act out what players do (the lines are listed in README.md). It is not a game.
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Set<String> enabled = new HashSet<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Timer timer = new Timer(true);
    private final Map<Integer, TimerTask> running = new ConcurrentHashMap<>();
    private final CraftWorld world = new CraftWorld();
    private int tasks;

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        GriefPrevention griefPrevention = new GriefPrevention();
        griefPrevention.init("GriefPrevention", Collections.<String>emptySet());
        server.plugins.add(griefPrevention);
        for (String jar : args) {
            server.load(new File(jar));
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onEnable();
            // A plug-in counts as enabled only once its onEnable returns, while Bukkit marks it
            // enabled before calling onEnable, so isPluginEnabled on itself gives false here
            // during that call.
            server.enabled.add(plugin.getName());
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                try {
                    server.act(line.split(" ", -1));
                } catch (RuntimeException e) {
                    System.out.println("[console] cannot do '" + line + "': " + e);
                }
            }
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
        server.timer.cancel();
    }

    @SuppressWarnings("unchecked")
    private void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        // Only main, name and the command names are read from plugin.yml; depend, softdepend and
        // load order are not, unlike Bukkit.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        plugin.init((String) description.get("name"), commands == null ? Collections.<String>emptySet() : commands.keySet());
        plugins.add(plugin);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found; Bukkit also registers non-public @EventHandler methods of
        // a listener.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method, plugin));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // The priority in @EventHandler is never read, so handlers run purely in registration
        // order, whereas Bukkit runs them from LOWEST to MONITOR.
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event) && !(handler.method.getAnnotation(EventHandler.class).ignoreCancelled()
                    && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("[Server] Could not pass event " + event.getClass().getSimpleName() + " to "
                            + handler.plugin.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
    }

    @Override
    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    @Override
    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        };
        running.put(++tasks, timerTask);
        // Ticks become milliseconds at 50 each; a real server's ticks stretch when it lags, while
        // this Timer keeps wall-clock time.
        timer.scheduleAtFixedRate(timerTask, delay * 50, period * 50);
        return tasks;
    }

    @Override
    public void cancelTask(int taskId) {
        TimerTask task = running.remove(taskId);
        if (task != null && task.cancel()) {
            // CraftBukkit prints nothing on cancelTask; this line is printed here only, and
            // PhantomsCloakTest waits for it.
            System.out.println("[Server] task " + taskId + " cancelled");
        }
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "join":
                CraftPlayer joined = new CraftPlayer(world, words[1], location(words, 2));
                world.add(joined);
                System.out.println("[" + words[1] + "] joined as #" + joined.getEntityId() + " at " + joined.getLocation());
                return;
            case "op":
                player(words[1]).setOp(true);
                return;
            case "setblock":
                block(words, 1).setType(Material.valueOf(words[4]));
                return;
            case "summon":
                world.spawnEntity(location(words, 2), EntityType.valueOf(words[1]));
                return;
            case "claim":
                GriefPrevention.instance.dataStore.addClaim(new Claim(words[1], Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])));
                GriefPrevention.instance.getLogger().info(words[1] + " claimed " + String.join(" ", Arrays.copyOfRange(words, 2, 6)));
                return;
            case "wait":
                try {
                    Thread.sleep(Integer.parseInt(words[1]) * 50L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case "look":
                Block looked = block(words, 1);
                System.out.println("[world] block " + looked + " is " + world.describe(looked));
                return;
            default:
                act(player(words[0]), words);
        }
    }

    private void act(CraftPlayer player, String[] words) {
        PlayerInventory inventory = player.getInventory();
        switch (words[1]) {
            case "tab":
                List<String> offered = command(words[2]).tabComplete(player, words[2].substring(1), Arrays.copyOfRange(words, 3, words.length));
                System.out.println("[tab " + player.getName() + "] " + (offered == null ? "" : String.join(", ", offered)));
                return;
            case "hold":
                inventory.setHeldItemSlot(Integer.parseInt(words[2]));
                return;
            case "wear":
                inventory.setChestplate(inventory.getItemInMainHand());
                inventory.setItemInMainHand(null);
                return;
            case "left":
            case "right":
                callEvent(new PlayerInteractEvent(player, words[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(words, 2)));
                return;
            case "break":
                Block broken = block(words, 2);
                BlockBreakEvent breaking = new BlockBreakEvent(broken, player);
                callEvent(breaking);
                if (!breaking.isCancelled()) {
                    Material type = broken.getType();
                    broken.setType(Material.AIR);
                    if (breaking.isDropItems()) {
                        // One item of the block's own type drops, so stone gives STONE, where the
                        // game follows loot tables and stone gives cobblestone.
                        world.dropItemNaturally(broken.getLocation(), new ItemStack(type));
                    }
                }
                return;
            case "shoot":
                CraftEntity.Arrow arrow = new CraftEntity.Arrow(world, player.getLocation(), player);
                callEvent(words.length > 3 ? new ProjectileHitEvent(arrow, null, block(words, 2)) : new ProjectileHitEvent(arrow, entity(words[2]), null));
                return;
            case "hit":
                callEvent(new EntityDamageByEntityEvent(player, entity(words[2])));
                return;
            case "glide":
            case "land":
                player.setGliding(words[1].equals("glide"));
                callEvent(new PlayerMoveEvent(player));
                return;
            case "inv":
                for (int i = 0; i < inventory.getSize(); i++) {
                    if (inventory.getItem(i) != null) {
                        System.out.println("[" + player.getName() + "] slot " + i + ": " + inventory.getItem(i));
                    }
                }
                if (inventory.getChestplate() != null) {
                    System.out.println("[" + player.getName() + "] chest: " + inventory.getChestplate());
                }
                return;
            default:
                command(words[1]).execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }

    private PluginCommand command(String typed) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = typed.startsWith("/") ? plugin.getCommand(typed.substring(1)) : null;
            if (command != null) {
                return command;
            }
        }
        throw new IllegalArgumentException("Unknown command " + typed);
    }

    private Location location(String[] words, int at) {
        return new Location(world, Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
    }

    private Block block(String[] words, int at) {
        return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
    }

    private Entity entity(String name) {
        for (CraftEntity entity : world.getEntities()) {
            if (name.equals("#" + entity.getEntityId()) || name.equals(entity.getName()) && entity instanceof CraftPlayer) {
                return entity;
            }
        }
        throw new IllegalArgumentException("No entity " + name);
    }

    private CraftPlayer player(String name) {
        Entity entity = entity(name);
        if (!(entity instanceof CraftPlayer)) {
            throw new IllegalArgumentException("No player " + name);
        }
        return (CraftPlayer) entity;
    }

    private static final class Handler {
        private final Listener listener;
        private final Method method;
        private final Plugin plugin;

        private Handler(Listener listener, Method method, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
        }
    }
}
