// Stand-in for CraftBukkit's player inventory (Minecraft 1.15): 36 slots (0-8 the hotbar) and the chest armour slot.
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer implements PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack chestplate;
    private int held;

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    /**
     * Each item goes whole into the first empty slot, and an item only comes back in the map once
     * all 36 slots are full. Bukkit's addItem first merges items into matching partial stacks.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int empty = Arrays.asList(slots).indexOf(null);
            if (empty < 0) {
                left.put(i, items[i]);
            } else {
                slots[empty] = items[i];
            }
        }
        return left;
    }

    @Override
    public ItemStack getItemInMainHand() {
        return slots[held] != null ? slots[held] : new ItemStack(Material.AIR);
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        slots[held] = item;
    }

    /**
     * The off hand is always a new air stack, and the helmet, leggings and boots are always null,
     * whatever was set. Bukkit returns what those slots hold.
     */
    @Override
    public ItemStack getItemInOffHand() {
        return new ItemStack(Material.AIR);
    }

    @Override
    public void setHeldItemSlot(int slot) {
        held = slot;
    }

    @Override
    public ItemStack getHelmet() {
        return null;
    }

    @Override
    public ItemStack getChestplate() {
        return chestplate;
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    @Override
    public ItemStack getLeggings() {
        return null;
    }

    @Override
    public ItemStack getBoots() {
        return null;
    }
}
