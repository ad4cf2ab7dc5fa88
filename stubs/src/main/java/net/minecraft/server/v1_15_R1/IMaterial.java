// Stand-in for Minecraft's server code (NMS v1_15_R1): what an item stack is made of.
package net.minecraft.server.v1_15_R1;

public interface IMaterial {
}
