// Stand-in for CraftBukkit's item stack (Minecraft 1.15): turns a Bukkit stack into the server's own.
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack extends ItemStack {
    private CraftItemStack() {
        super(Material.AIR);
    }

    public static net.minecraft.server.v1_15_R1.ItemStack asNMSCopy(ItemStack original) {
        return new net.minecraft.server.v1_15_R1.ItemStack(original == null ? null : original.getType());
    }
}
