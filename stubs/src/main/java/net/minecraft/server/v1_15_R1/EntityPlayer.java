// Stand-in for Minecraft's server code (NMS v1_15_R1): a player and the connection to its client.
package net.minecraft.server.v1_15_R1;

public class EntityPlayer {
    public PlayerConnection playerConnection;

    public EntityPlayer(String name) {
        playerConnection = new PlayerConnection(name);
    }
}
