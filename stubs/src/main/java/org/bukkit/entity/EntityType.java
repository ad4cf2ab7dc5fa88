// Stand-in for the Bukkit API (Minecraft 1.15): the entities the stand-in server makes, and mobs a Reggiball may catch or refuse.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW, DROPPED_ITEM, LIGHTNING,
    PIG, COW, SHEEP, CHICKEN, HORSE, WOLF, VILLAGER, ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN,
    WITHER_SKELETON, WITHER, ENDER_DRAGON
}
