// Stand-in for Minecraft's server code (NMS v1_15_R1): tells a client what an entity wears or holds.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutEntityEquipment implements Packet<PlayerConnection> {
    private final int entityId;
    private final EnumItemSlot slot;
    private final ItemStack item;

    public PacketPlayOutEntityEquipment(int entityId, EnumItemSlot slot, ItemStack item) {
        this.entityId = entityId;
        this.slot = slot;
        this.item = item;
    }

    @Override
    public String toString() {
        return "equipment of #" + entityId + ": " + slot + " = " + item;
    }
}
