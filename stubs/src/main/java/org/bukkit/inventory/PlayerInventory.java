// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    int getSize();

    ItemStack getItem(int index);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);

    ItemStack getItemInOffHand();

    void setHeldItemSlot(int slot);

    ItemStack getHelmet();

    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);

    ItemStack getLeggings();

    ItemStack getBoots();
}
