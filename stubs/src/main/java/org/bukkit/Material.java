// Stand-in for the Bukkit API (Minecraft 1.15): the materials that DarthsCustoms names or builds.
package org.bukkit;

import net.minecraft.server.v1_15_R1.IMaterial;

public enum Material implements IMaterial {
    AIR, BOW, CROSSBOW, SHEARS, STICK, BLAZE_ROD, ELYTRA, PLAYER_HEAD,
    OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG,
    OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES, JUNGLE_LEAVES, ACACIA_LEAVES, DARK_OAK_LEAVES,
    OAK_SAPLING, SPRUCE_SAPLING, BIRCH_SAPLING, JUNGLE_SAPLING, ACACIA_SAPLING, DARK_OAK_SAPLING,
    WOODEN_SHOVEL, STONE_SHOVEL, IRON_SHOVEL, GOLDEN_SHOVEL, DIAMOND_SHOVEL,
    WOODEN_AXE, STONE_AXE, IRON_AXE, GOLDEN_AXE, DIAMOND_AXE,
    SAND, RED_SAND, GLASS, CLAY, TERRACOTTA, REDSTONE_LAMP, CAMPFIRE, FURNACE, STONE;

    public static Material matchMaterial(String name) {
        try {
            // Only uppercases; Bukkit also turns spaces into underscores, matching "oak log",
            // which gives null here.
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
