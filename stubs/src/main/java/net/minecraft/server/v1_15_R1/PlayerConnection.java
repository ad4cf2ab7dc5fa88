// Stand-in for Minecraft's server code (NMS v1_15_R1): prints each packet sent to the player's client.
package net.minecraft.server.v1_15_R1;

public class PlayerConnection {
    private final String name;

    public PlayerConnection(String name) {
        this.name = name;
    }

    public void sendPacket(Packet<?> packet) {
        System.out.println("[packet to " + name + "] " + packet);
    }
}
