// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
