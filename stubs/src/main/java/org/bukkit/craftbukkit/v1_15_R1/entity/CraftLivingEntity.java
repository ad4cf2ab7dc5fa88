// Stand-in for CraftBukkit's living entities (Minecraft 1.15): gliding and potion effects.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new ConcurrentHashMap<>();
    private boolean gliding;

    public CraftLivingEntity(CraftWorld world, EntityType type, Location location) {
        super(world, type, location);
    }

    @Override
    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        // Always replaces any effect of the same type and returns true; effects never expire here,
        // as no ticks pass.
        effects.put(effect.getType(), effect);
        System.out.println("[" + getName() + "] effect " + effect.getType().getName() + " added");
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            System.out.println("[" + getName() + "] effect " + type.getName() + " removed");
        }
    }
}
