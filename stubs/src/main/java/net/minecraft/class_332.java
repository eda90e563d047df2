// Stand-in for Minecraft's draw context: fills boxes; renders no text.
package net.minecraft;

import static org.lwjgl.opengl.GL11C.*;

public class class_332 {
    private final int frameHeight;

    class_332(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void fill(int x, int y, int width, int height, int argb) {
        glEnable(GL_SCISSOR_TEST);
        glScissor(x, frameHeight - y - height, width, height);
        glClearColor((argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f, 1);
        glClear(GL_COLOR_BUFFER_BIT);
        glDisable(GL_SCISSOR_TEST);
    }

    /** Text is not rendered by this stand-in. */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int colour) {
    }
}
