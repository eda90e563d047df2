// Stand-in for Minecraft's window: a GLFW window with an OpenGL context (needs an X display).
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import org.lwjgl.opengl.GL;

public class class_1041 {
    public final long handle;

    class_1041() {
        if (!glfwInit()) throw new IllegalStateException("GLFW could not start: no display?");
        handle = glfwCreateWindow(854, 480, "Minecraft (stand-in)", 0, 0);
        glfwMakeContextCurrent(handle);
        GL.createCapabilities();
    }
}
