// Stand-in for CraftBukkit's entities (Minecraft 1.15): a place in the world and a type; no physics or AI.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class CraftEntity implements Entity {
    protected final CraftWorld world;
    private final EntityType type;
    private Location location;
    private int id;

    public CraftEntity(CraftWorld world, EntityType type, Location location) {
        this.world = world;
        this.type = type;
        this.location = location.clone();
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public void remove() {
        world.remove(this);
    }

    @Override
    public int getEntityId() {
        // Stays 0 until CraftWorld.add numbers the entity; CraftBukkit gives each entity its id on
        // creation.
        return id;
    }

    public void setEntityId(int id) {
        this.id = id;
    }

    /**
     * Measures centre distance per axis against x, y and z; CraftBukkit grows the entity's
     * bounding box by them, so large entities reach further there.
     */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (CraftEntity other : world.getEntities()) {
            Location at = other.location;
            if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        System.out.println("[" + getName() + "] teleported to " + location);
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + getName() + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return false;
    }

    @Override
    public String getName() {
        return type.name();
    }

    @Override
    public String toString() {
        return type + " #" + id;
    }

    public static class Arrow extends CraftEntity implements Projectile {
        private final ProjectileSource shooter;

        public Arrow(CraftWorld world, Location location, ProjectileSource shooter) {
            super(world, EntityType.ARROW, location);
            this.shooter = shooter;
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }
    }

    public static class Dropped extends CraftEntity implements Item {
        public Dropped(CraftWorld world, Location location) {
            super(world, EntityType.DROPPED_ITEM, location);
        }
    }

    public static class Lightning extends CraftEntity implements LightningStrike {
        public Lightning(CraftWorld world, Location location) {
            super(world, EntityType.LIGHTNING, location);
        }
    }
}
