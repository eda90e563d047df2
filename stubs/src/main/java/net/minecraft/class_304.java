// Stand-in for Minecraft's key binding: a type only.
package net.minecraft;

public class class_304 {
}
