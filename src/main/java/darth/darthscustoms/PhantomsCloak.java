/*
 * Hides a gliding player from nearby players while their chestplate's lore list contains the
 * configured PhantomsCloak line, and shows them again once they stop gliding. On each move while
 * gliding, packets are sent to players within 50 blocks that replace every equipment slot with an
 * item made from null. If the player has no invisibility yet, that move also adds an invisibility
 * effect and starts a repeating task. On each move while not gliding, if the player still wears
 * the cloak and has invisibility, the real equipment is resent to players within 20 blocks and the
 * effect is removed, which also ends the task.
 */
package darth.darthscustoms;

import net.minecraft.server.v1_15_R1.EnumItemSlot;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityEquipment;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.jetbrains.annotations.NotNull;

public class PhantomsCloak implements Listener {
    /**
     * Used to read the cloak lore from the config and to schedule the repeating task.
     */
    private final Plugin plugin;

    public PhantomsCloak(DarthsCustoms conf){
        this.plugin = conf;
    }

    @EventHandler
    public void onCloak(@NotNull PlayerMoveEvent e) {
        if (e.getPlayer().isGliding()) {
            // A missing chestplate, air, no meta or no lore ends the handler here, which also
            // skips the reveal part below for this move.
            if (e.getPlayer().getInventory().getChestplate() == null || e.getPlayer().getInventory().getChestplate().getType() == Material.AIR
            || e.getPlayer().getInventory().getChestplate().getItemMeta() == null
            || e.getPlayer().getInventory().getChestplate().getItemMeta().getLore() == null) {
                return;
            }
            // Unlike the substring tests in the other items, this needs one lore line to equal the
            // configured text after $ codes become colour codes.
            if (e.getPlayer().getInventory().getChestplate().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("PhantomsCloak.lore")))) {
                Player p = e.getPlayer();
                // All six slot packets target this player's entity id and carry an ItemStack built
                // from null in place of the real item.
                PacketPlayOutEntityEquipment head = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.HEAD, new net.minecraft.server.v1_15_R1.ItemStack(null));
                PacketPlayOutEntityEquipment chest = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.CHEST, new net.minecraft.server.v1_15_R1.ItemStack(null));
                PacketPlayOutEntityEquipment legs = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.LEGS, new net.minecraft.server.v1_15_R1.ItemStack(null));
                PacketPlayOutEntityEquipment feet = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.FEET, new net.minecraft.server.v1_15_R1.ItemStack(null));
                PacketPlayOutEntityEquipment mainhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.MAINHAND, new net.minecraft.server.v1_15_R1.ItemStack(null));
                PacketPlayOutEntityEquipment offhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.OFFHAND, new net.minecraft.server.v1_15_R1.ItemStack(null));

                    // The 50-block reach applies on each axis, so it covers a box rather than a
                    // sphere, and only players get packets.
                    for (Entity en : p.getNearbyEntities(50.0, 50.0, 50.0)) {
                        if (en instanceof Player) {
                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(head);
                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(chest);
                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(legs);
                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(feet);
                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(mainhand);
                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(offhand);
                        }
                    }
                    // The effect and the task are only set up when the player has no invisibility
                    // yet, so repeated moves while gliding just resend the packets to others.
                    if (!p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                        // A duration of Integer.MAX_VALUE keeps the effect from running out on its
                        // own; amplifier 1, not ambient, no particles, icon shown.
                        PotionEffect potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, false, false, true);
// This will add the Potion Effect to the Player
                        p.addPotionEffect(potionEffect, true);
                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(head);
                        // Off the main thread, the task resends the hidden chest slot to the
                        // player every 24 ticks, about 1.2 seconds at 20 ticks a second, starting
                        // at once. It cancels itself when the player is offline or no longer
                        // invisible.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                if (p.isOnline() && p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(chest);
                                } else {
                                    cancel();
                                }
                            }
                        }.runTaskTimerAsynchronously(plugin, 0, 24L);
                            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(legs);
                            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(feet);
                            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(mainhand);
                            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(offhand);
                        }
            }
        }
            // This part runs on every move that got past the early return. It only acts when the
            // player is not gliding, still wears the cloak and is invisible.
            if (e.getPlayer().getInventory().getChestplate() != null) {
                if (e.getPlayer().getInventory().getChestplate().getItemMeta() != null) {
                    if (!e.getPlayer().isGliding()) {
                        if (e.getPlayer().getInventory().getChestplate().getItemMeta().getLore() != null) {
                            if (e.getPlayer().getInventory().getChestplate().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("PhantomsCloak.lore")))) {
                                Player p = e.getPlayer();
                                if (p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                                    // asNMSCopy turns each real slot item into a server-side
                                    // stack, so the packets restore what the player actually wears
                                    // and holds.
                                    PacketPlayOutEntityEquipment head = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(p.getInventory().getHelmet()));
                                    PacketPlayOutEntityEquipment chest = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(p.getInventory().getChestplate()));
                                    PacketPlayOutEntityEquipment legs = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(p.getInventory().getLeggings()));
                                    PacketPlayOutEntityEquipment feet = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.FEET, CraftItemStack.asNMSCopy(p.getInventory().getBoots()));
                                    PacketPlayOutEntityEquipment mainhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(p.getInventory().getItemInMainHand()));
                                    PacketPlayOutEntityEquipment offhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(p.getInventory().getItemInOffHand()));

                                    // The reveal reaches players within 20 blocks on each axis, a
                                    // smaller box than the 50 used when hiding.
                                    for (Entity en : p.getNearbyEntities(20.0, 20.0, 20.0)) {
                                        if (en instanceof Player) {
                                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(head);
                                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(chest);
                                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(legs);
                                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(feet);
                                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(mainhand);
                                            ((CraftPlayer) en).getHandle().playerConnection.sendPacket(offhand);
                                        }
                                    }
                                    // Any invisibility effect is removed here, whatever applied
                                    // it; losing it is also what makes the repeating task cancel
                                    // on its next run.
                                    p.removePotionEffect(PotionEffectType.INVISIBILITY);
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(head);
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(chest);
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(legs);
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(feet);
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(mainhand);
                                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(offhand);
                                }
                            }
                        }
                    }
                }
            }
    }
}
