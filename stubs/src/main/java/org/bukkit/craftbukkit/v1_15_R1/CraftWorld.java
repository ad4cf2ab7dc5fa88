// Stand-in for CraftBukkit's world (Minecraft 1.15): blocks and entities kept in memory, every change printed; no terrain or physics.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_15_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private static final Set<Material> LIGHTABLE = EnumSet.of(Material.REDSTONE_LAMP, Material.CAMPFIRE, Material.FURNACE);
    private final Map<String, Material> types = new HashMap<>();
    private final Set<String> lit = new HashSet<>();
    private final List<CraftEntity> entities = new CopyOnWriteArrayList<>();
    private int lastId;

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    public Material getType(Block block) {
        return types.getOrDefault(block.toString(), Material.AIR);
    }

    public boolean isLightable(Block block) {
        return LIGHTABLE.contains(getType(block));
    }

    public boolean isLit(Block block) {
        return lit.contains(block.toString());
    }

    public void setBlock(Block block, Material type, boolean on) {
        types.put(block.toString(), type);
        if (on) {
            lit.add(block.toString());
        } else {
            lit.remove(block.toString());
        }
        System.out.println("[world] block " + block + " is now " + describe(block));
    }

    public String describe(Block block) {
        return getType(block) + (isLightable(block) ? isLit(block) ? " lit" : " unlit" : "");
    }

    public List<CraftEntity> getEntities() {
        return entities;
    }

    public void add(CraftEntity entity) {
        entity.setEntityId(++lastId);
        entities.add(entity);
    }

    public void remove(CraftEntity entity) {
        if (entities.remove(entity)) {
            System.out.println("[world] removed " + entity);
        }
    }

    @Override
    public boolean createExplosion(Location loc, float power) {
        System.out.println(String.format(Locale.ROOT, "[world] explosion of power %.1f at %s", power, loc));
        return true;
    }

    @Override
    public LightningStrike strikeLightning(Location loc) {
        System.out.println("[world] lightning at " + loc);
        // The strike is not added to the entity list, so its id stays 0 and getNearbyEntities
        // misses it; CraftBukkit adds the strike to the world.
        return new CraftEntity.Lightning(this, loc);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        System.out.println("[world] dropped " + item.getType() + " at " + location);
        return new CraftEntity.Dropped(this, location);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // Drops at the exact spot; CraftBukkit adds a small random offset.
        return dropItem(location, item);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        CraftLivingEntity entity = new CraftLivingEntity(this, type, location);
        add(entity);
        System.out.println("[world] spawned " + entity + " at " + location);
        return entity;
    }
}
