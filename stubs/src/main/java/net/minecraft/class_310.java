// Stand-in for Minecraft's client: draws a sky and ground coloured by the camera's yaw and pitch, a
// HUD bar and the open screen, which gets the window's input; main() runs frames until it closes.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_746 field_1724 = new class_746();
    public File field_1697 = new File(".");
    public final class_1060 textureManager = new class_1060();
    public class_437 screen;
    private final class_1041 window = new class_1041();
    private final class_4184 camera = new class_4184();
    private final class_276 target = new class_276();

    private class_310() {
        glfwSetCharCallback(window.handle, (handle, codepoint) -> {
            if (screen != null) screen.type((char) codepoint);
        });
        glfwSetKeyCallback(window.handle, (handle, key, scancode, action, mods) -> {
            if (screen != null && key == GLFW_KEY_BACKSPACE && action != GLFW_RELEASE) screen.type('\b');
        });
        glfwSetMouseButtonCallback(window.handle, (handle, button, action, mods) -> {
            if (screen != null && button == GLFW_MOUSE_BUTTON_LEFT && action == GLFW_PRESS) {
                double[] x = new double[1];
                double[] y = new double[1];
                glfwGetCursorPos(handle, x, y);
                screen.click(x[0], y[0]);
            }
        });
    }

    public static void main(String[] args) {
        class_310 client = method_1551();
        while (!glfwWindowShouldClose(client.window.handle)) {
            client.method_1523(true);
            glfwSwapBuffers(client.window.handle);
        }
    }

    /**
     * This stub builds the client on first call, unlike Minecraft, whose getInstance only returns
     * the instance the running client set.
     */
    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_276 method_1522() {
        return target;
    }

    /**
     * This stub only stores the screen and calls its init with the window size; Minecraft also
     * calls removed on the screen it replaces.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            int[] width = new int[1];
            int[] height = new int[1];
            glfwGetWindowSize(window.handle, width, height);
            screen.init(this, width[0], height[0]);
        }
    }

    /** Red from the yaw, green from the pitch. */
    public static int skyColour(float yaw, float pitch) {
        return 0xFF0000C8 | (int) ((yaw % 360 + 360) % 360 / 360 * 255) << 16 | (int) ((pitch + 90) / 180 * 255) << 8;
    }

    /** Draws a frame into the back buffer; the caller swaps it. */
    public void method_1523(boolean tick) {
        glfwPollEvents();
        camera.method_19321(null, field_1724, false, false, 1);
        int[] width = new int[1];
        int[] height = new int[1];
        glfwGetFramebufferSize(window.handle, width, height);
        target.field_1482 = width[0];
        target.field_1481 = height[0];
        class_332 context = new class_332(height[0]);
        int sky = skyColour(camera.yaw, camera.pitch);
        context.fill(0, 0, width[0], height[0] / 2, sky);
        context.fill(0, height[0] / 2, width[0], height[0] - height[0] / 2, sky >> 1 & 0x7F7F7F | 0xFF000000);
        if (!field_1690.field_1842) context.fill(width[0] / 2 - 91, height[0] - 22, 182, 22, 0xFFFFFFFF);
        if (screen != null) screen.method_25394(context, 0, 0, 1);
    }
}
