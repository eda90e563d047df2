// Stand-in for Minecraft's input utility: GLFW's key state.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int key) {
        return glfwGetKey(window.handle, key) == GLFW_PRESS;
    }
}
