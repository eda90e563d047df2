// Stand-in for Minecraft's font: a type only (no text is rendered).
package net.minecraft;

public class class_327 {
}
