// Stand-in for CraftBukkit's player (Minecraft 1.15): a name, an inventory, op or not, and a connection to its client.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private final PlayerInventory inventory = new CraftInventoryPlayer();
    private final EntityPlayer handle;
    private boolean op;

    public CraftPlayer(CraftWorld world, String name, Location location) {
        super(world, EntityType.PLAYER, location);
        this.name = name;
        handle = new EntityPlayer(name);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Here "online" means the player is in its world's entity list; in CraftBukkit it means the
     * server lists the player as online.
     */
    @Override
    public boolean isOnline() {
        return world.getEntities().contains(this);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The permission name is ignored and only the op flag is returned, while Bukkit resolves each
     * permission by name.
     */
    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }
}
