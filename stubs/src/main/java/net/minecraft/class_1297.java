// Stand-in for Minecraft's entity: its look direction.
package net.minecraft;

public class class_1297 {
    public float yaw;
    public float pitch;
}
