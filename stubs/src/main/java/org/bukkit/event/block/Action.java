// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
