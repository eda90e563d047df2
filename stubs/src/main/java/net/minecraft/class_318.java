// Stand-in for Minecraft's screenshot class: a type only.
package net.minecraft;

public class class_318 {
}
