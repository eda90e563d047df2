// Stand-in for Minecraft's render target: the frame's size.
package net.minecraft;

public class class_276 {
    public int field_1482;
    public int field_1481;
}
