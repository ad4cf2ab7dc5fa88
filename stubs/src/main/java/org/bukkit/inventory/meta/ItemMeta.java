// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    List<String> getLore();

    void setLore(List<String> lore);

    void setDisplayName(String name);

    ItemMeta clone();
}
