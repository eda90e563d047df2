// Stand-in for Minecraft's native image: RGBA pixels in native memory, saved as PNG.
package net.minecraft;

import static org.lwjgl.system.MemoryUtil.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private final long pixels;

    public class_1011(int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        this.pixels = nmemCalloc(1, 4L * width * height);
    }

    public long method_67769() {
        return pixels;
    }

    /** RGBA bytes read as a little-endian int are ABGR. */
    private static int swapRedBlue(int colour) {
        return colour & 0xFF00FF00 | (colour & 0xFF) << 16 | colour >> 16 & 0xFF;
    }

    /**
     * Coordinates are not bounds-checked in this stub, unlike Minecraft's NativeImage, which
     * throws outside the image.
     */
    public int method_61940(int x, int y) {
        return swapRedBlue(memGetInt(pixels + 4L * (x + (long) y * width)));
    }

    public void method_61941(int x, int y, int argb) {
        memPutInt(pixels + 4L * (x + (long) y * width), swapRedBlue(argb));
    }

    public void method_4325(File file) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, method_61940(x, y));
        }
        ImageIO.write(image, "png", file);
    }

    @Override
    public void close() {
        nmemFree(pixels);
    }
}
