// Stand-in for Minecraft's texture.
package net.minecraft;

public class class_1044 {
}
