/*
 * Captures six square screenshots as cube faces into a resource pack folder. onRenderTickEnd,
 * called from MinecraftMixin, opens PanoramaNameScreen when F1 and K are held together. While a
 * capture runs, it skips delayTicks calls between frames and hands each frame to
 * captureCurrentFrame. start arms the shared static state and swaps two client options, which are
 * restored after the sixth frame. CameraMixin reads getCurrentYaw and getCurrentPitch to turn the
 * view for the current captureFrame.
 */
package com.telnero.capture;

import com.telnero.PanoramaNameScreen;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11C;

@Environment(EnvType.CLIENT)
public class PanoramaCapture {

    public static boolean isCapturing = false;
    /**
     * Index into PITCHES and YAWS: -1 before the first capture, 0 to 5 during it, and left at 6
     * once finished.
     */
    public static int captureFrame = -1;
    public static int delayTicks = 0;
    private static double oldFov = 70.0;
    private static boolean oldHideGui = false;


    /**
     * Paired by index: frames 0 to 3 keep pitch 0 and step yaw by 90, while frames 4 and 5 use
     * pitch -90 and 90 with yaw 0.
     */
    private static final float[] PITCHES = {0, 0, 0, 0, -90, 90};
    private static final float[] YAWS = {0, 90, 180, 270, 0, 0};
    
    // Custom loaded panorama textures
    public static final Map<class_2960, class_1043> customPanorama = new HashMap<>();
    
    private static String currentPackName = "TelneRo";

    public static void start(String packName) {
        // A second start during a capture would otherwise save the already changed values into
        // oldFov and oldHideGui.
        if (isCapturing) return;
        class_310 mc = class_310.method_1551();

        
        isCapturing = true;
        captureFrame = 0;
        delayTicks = 3;
        currentPackName = packName;
        
        oldFov = mc.field_1690.method_41808().method_41753();
        mc.field_1690.method_41808().method_41748(90);
        
        oldHideGui = mc.field_1690.field_1842;
        mc.field_1690.field_1842 = true;
    }



    // Called from CameraMixin
    public static float getCurrentPitch() {
        return captureFrame >= 0 && captureFrame < 6 ? PITCHES[captureFrame] : 0;
    }

    public static float getCurrentYaw() {
        return captureFrame >= 0 && captureFrame < 6 ? YAWS[captureFrame] : 0;
    }

    private static long lastKeyPressTime = 0;

    public static void onRenderTickEnd() {
        class_310 mc = class_310.method_1551();
        if (mc.method_22683() != null) {
            boolean isF1 = class_3675.method_15987(mc.method_22683(), GLFW.GLFW_KEY_F1);
            boolean isK = class_3675.method_15987(mc.method_22683(), GLFW.GLFW_KEY_K);
            
            if (isF1 && isK) {
                // Holding both keys reopens the screen at most once per 500 ms, and never while a
                // capture runs.
                if (!isCapturing && System.currentTimeMillis() - lastKeyPressTime > 500) {
                    lastKeyPressTime = System.currentTimeMillis();
                    // start later saves this cleared flag into oldHideGui, so the finish restores
                    // it as false unless it changes in between.
                    mc.field_1690.field_1842 = false;
                    mc.method_1507(new PanoramaNameScreen());
                }
            }
        }

        if (!isCapturing) return;

        if (delayTicks > 0) {
            delayTicks--;
            return;
        }

        if (captureFrame >= 0 && captureFrame < 6) {
            captureCurrentFrame(mc, captureFrame);
            captureFrame++;
            // Frames are read on every third call. With the initial delay of 3, frames 0 to 5 fall
            // on calls 4, 7, 10, 13, 16 and 19, and the restore happens on call 22.
            delayTicks = 2; 
        } else {

            isCapturing = false;
            mc.field_1690.method_41808().method_41748((int) oldFov);
            mc.field_1690.field_1842 = oldHideGui;
            if (mc.field_1724 != null) {
                mc.field_1724.method_7353(class_2561.method_43470("Панорама сохранена! Включите ресурспак '" + currentPackName + "' в настройках."), false);
            }

        }
    }

    private static void captureCurrentFrame(class_310 mc, int frame) {
        class_276 target = mc.method_1522();
        int width = target.field_1482;
        int height = target.field_1481;
        

        try (class_1011 image = new class_1011(width, height, false)) {
            // Copy the color texture to our CPU memory
            GL11C.glReadPixels(0, 0, width, height, GL11C.GL_RGBA, GL11C.GL_UNSIGNED_BYTE, image.method_67769());

            // Minecraft images are flipped vertically in OpenGL
            // We want a cubemap, so we should probably crop it to a 1:1 square!
            int size = Math.min(width, height);
            // Center crop: a 1920 by 1080 frame gives size 1080, startX 420 and startY 0.
            int startX = (width - size) / 2;
            int startY = (height - size) / 2;
            
            class_1011 cropped = new class_1011(size, size, false);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Flipped Y
                    int srcY = height - 1 - (startY + y);
                    // With height 1080 and startY 0, output row 0 reads source row 1079, so the
                    // bottom-up rows from glReadPixels come out top-down.
                    cropped.method_61941(x, y, image.method_61940(startX + x, srcY));
                }
            }
            
            // Resource Pack Directory
            File packDir = new File(mc.field_1697, "resourcepacks/" + currentPackName);
            File dir = new File(packDir, "assets/minecraft/textures/gui/title/background");
            dir.mkdirs();
            // The names panorama_0.png to panorama_5.png match the path prefix that
            // TextureManagerMixin checks.
            File file = new File(dir, "panorama_" + frame + ".png");
            
            try (cropped) {
                cropped.method_4325(file);
            }
            
            // Auto-generate pack.mcmeta on the last frame
            if (frame == 5) {
                try {
                    FileWriter writer = new FileWriter(new File(packDir, "pack.mcmeta"));
                    // Backslashes are escaped before quotes, so the backslashes added for quotes
                    // are not doubled; a name a"b is written as a\"b.
                    writer.write("{\n  \"pack\": {\n    \"pack_format\": 34,\n    \"description\": \"Панорама: " + currentPackName.replace("\\", "\\\\").replace("\"", "\\\"") + "\"\n  }\n}");
                    writer.close();
                } catch (Exception ignored) {}
            }

        } catch (Exception e) {
            // A failed frame only prints its trace, and onRenderTickEnd still moves on to the next
            // frame.
            e.printStackTrace();
        }
    }
}
