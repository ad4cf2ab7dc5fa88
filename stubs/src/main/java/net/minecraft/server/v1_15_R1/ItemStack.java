// Stand-in for Minecraft's server code (NMS v1_15_R1): an item stack as packets carry it.
package net.minecraft.server.v1_15_R1;

public final class ItemStack {
    private final IMaterial item;

    public ItemStack(IMaterial item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return item == null ? "AIR" : item.toString();
    }
}
