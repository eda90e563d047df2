// Stand-in for Minecraft's world view: a type only.
package net.minecraft;

public interface class_1922 {
}
