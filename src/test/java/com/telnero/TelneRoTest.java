/*
 * Exercises the panorama mod against a live GLFW client by rendering frames, injecting keys and
 * clicks through xdotool, and reading chat from standard output. The Boot listener must install
 * the woven class loader before any test class is used, and runIn must point the run directory at
 * a temporary folder before any capture writes a pack. All tests share one client singleton and
 * the static capture state, so window, options and screen carry over from test to test. Each test
 * therefore sets the option values it later checks.
 */
package com.telnero;

import static org.junit.jupiter.api.Assertions.*;

import com.telnero.capture.PanoramaCapture;
import com.telnero.mixin.CameraInvoker;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.launcher.*;
import org.lwjgl.glfw.GLFW;

class TelneRoTest {
    /**
     * Created once on class load and shared by every test, so this opens the only window the tests
     * use.
     */
    static final class_310 mc = class_310.method_1551();

    /** Boots the stand-in loader as the start does; the tests then run on its woven classes. */
    public static class Boot implements LauncherSessionListener {
        @Override
        public void launcherSessionOpened(LauncherSession session) {
            try {
                Thread.currentThread().setContextClassLoader(Launcher.boot());
            } catch (Exception e) {
                // The listener method cannot declare checked exceptions, so a failed boot is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    @BeforeAll
    static void runIn(@TempDir File dir) {
        // Captured resource packs land under this temporary folder, so the tests look for them
        // here.
        mc.field_1697 = dir;
    }

    static void frames(BooleanSupplier until) throws InterruptedException {
        // Renders at most 200 frames with 5 ms sleeps, roughly a second plus render time, and
        // stops as soon as the condition holds; a timeout returns quietly, so callers assert the
        // state afterwards.
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            // Each frame polls GLFW events, which is how keys and clicks sent by xdotool reach the
            // open screen.
            mc.method_1523(true);
            GLFW.glfwSwapBuffers(mc.method_22683().handle);
            Thread.sleep(5);
        }
    }

    static void xdotool(String args) throws Exception {
        // Arguments are split on single spaces, so none may contain one; a nonzero exit code, such
        // as with no display or no xdotool, fails the test.
        assertEquals(0, new ProcessBuilder(("xdotool " + args).split(" ")).start().waitFor());
    }

    static String printed(Executable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        // The player prints chat to standard output, so capturing it lets tests read what the mod
        // reported.
        action.execute();
        System.setOut(out);
        return bytes.toString("UTF-8");
    }

    /** The chat printed until no screen is open and no capture runs. */
    static String untilCaptureEnds() throws Throwable {
        return printed(() -> frames(() -> mc.screen == null && !PanoramaCapture.isCapturing));
    }

    @Test
    void bootWeavesTheMixinsThatTheManifestNames() {
        assertTrue(CameraInvoker.class.isAssignableFrom(class_4184.class));
    }

    @Test
    void f1AndKOpenTheNameScreenOnceIn500MsAndNotDuringACapture() throws Throwable {
        // The GUI is hidden first to check that opening the name screen clears the flag.
        mc.field_1690.field_1842 = true;
        // Both keys stay held until the keyup at the end, so every later frame still sees them
        // pressed.
        xdotool("keydown F1 keydown k");
        frames(() -> mc.screen != null);
        assertInstanceOf(PanoramaNameScreen.class, mc.screen);
        assertFalse(mc.field_1690.field_1842);
        mc.method_1507(null);
        // With the keys still held, 300 ms of frames after closing the screen must not reopen it.
        long end = System.currentTimeMillis() + 300;
        frames(() -> System.currentTimeMillis() > end);
        assertNull(mc.screen);
        Thread.sleep(500);
        // After the 500 ms have passed, a running capture must still keep the held keys from
        // opening the screen.
        PanoramaCapture.start("Held");
        untilCaptureEnds();
        xdotool("keyup k keyup F1");
        assertNull(mc.screen);
    }

    /** Types into the name screen and clicks at (x, 270). */
    static String nameScreen(int x, String... typing) throws Throwable {
        mc.method_1507(new PanoramaNameScreen());
        for (String keys : typing) xdotool(keys);
        // By the expected chat below, x = 372 hits the create button and x = 482 the cancel
        // button.
        xdotool("mousemove " + x + " 270 click 1");
        String chat = untilCaptureEnds();
        assertNull(mc.screen);
        return chat;
    }

    @Test
    void createCapturesUnderTheTrimmedNameAndCancelCapturesNothing() throws Throwable {
        // The default text is kept, giving 'My Panorama'; eleven Backspaces clear those eleven
        // characters, the spaces around Sunset are trimmed, and a name of spaces only falls back
        // to 'Unnamed Panorama'.
        assertTrue(nameScreen(372).contains("'My Panorama'"));
        assertTrue(nameScreen(372, "key --repeat 11 BackSpace", "key space", "type Sunset", "key space").contains("'Sunset'"));
        assertTrue(nameScreen(372, "key --repeat 11 BackSpace", "key space space").contains("'Unnamed Panorama'"));
        assertEquals("", nameScreen(482));
    }

    @Test
    void captureSavesSixUprightFacesOfTheTurnedCameraThenRestoresTheOptions() throws Throwable {
        // A name with quotes and a backslash; the pack must still be written under it and its
        // pack.mcmeta must parse.
        String name = "\"A\\B\"";
        mc.field_1690.field_1842 = false;
        PanoramaCapture.start(name);
        assertEquals(90, mc.field_1690.method_41808().method_41753());
        assertTrue(mc.field_1690.field_1842);
        // Starting a second capture while one runs must be ignored, as checked by the missing
        // Other pack below.
        PanoramaCapture.start("Other");
        assertTrue(untilCaptureEnds().contains("'" + name + "'"));
        // Afterwards the FOV is back to its start value of 70 and the GUI flag back to false.
        assertEquals(70, mc.field_1690.method_41808().method_41753());
        assertFalse(mc.field_1690.field_1842);
        File pack = new File(mc.field_1697, "resourcepacks/" + name);
        // Yaw and pitch per face: four turns around the horizon, then pitch -90 and 90.
        int[][] faces = {{0, 0}, {90, 0}, {180, 0}, {270, 0}, {0, -90}, {0, 90}};
        for (int i = 0; i < 6; i++) {
            BufferedImage face = ImageIO.read(new File(pack, "assets/minecraft/textures/gui/title/background/panorama_" + i + ".png"));
            int sky = class_310.skyColour(faces[i][0], faces[i][1]);
            assertEquals("480x480", face.getWidth() + "x" + face.getHeight());
            // Top pixel is sky, bottom pixel darkened ground, so the face is upright; for yaw 90,
            // pitch 0 the sky is 0xFF3F7FC8 and the ground halves each channel to 0xFF1F3F64.
            assertEquals(sky, face.getRGB(240, 10));
            assertEquals(sky >> 1 & 0x7F7F7F | 0xFF000000, face.getRGB(240, 475));
        }
        new com.google.gson.JsonParser().parse(new FileReader(new File(pack, "pack.mcmeta")));
        assertFalse(new File(mc.field_1697, "resourcepacks/Other").exists());
    }

    @Test
    void textureManagerAnswersHeldPanoramaIdsFromCustomPanorama() {
        class_2960 held = new class_2960("minecraft", "textures/gui/title/background/panorama_0.png");
        class_2960 other = new class_2960("minecraft", "textures/block/stone.png");
        class_1043 texture = new class_1043(new class_1011(1, 1, true));
        PanoramaCapture.customPanorama.put(held, texture);
        PanoramaCapture.customPanorama.put(other, texture);
        // Only an id that is both in customPanorama and a panorama texture is answered from the
        // map; a panorama id not in it and a non-panorama id in it get the manager's own texture.
        assertSame(texture, mc.textureManager.method_4619(held));
        assertNotSame(texture, mc.textureManager.method_4619(new class_2960("minecraft", "textures/gui/title/background/panorama_1.png")));
        assertNotSame(texture, mc.textureManager.method_4619(other));
    }

    static String main(String program) throws Throwable {
        // Runs the named class's static main with a null argument array and returns what it
        // printed.
        return printed(() -> Class.forName(program).getMethod("main", String[].class).invoke(null, (Object) null));
    }

    @Test
    void findRegistryProgramsPrintTheMembersOfTheNamedClasses() throws Throwable {
        // The dump must list the classes in this order, each section opened by a '--- name' line.
        assertTrue(main("FindRegistry2").matches("(?s)--- class_304 .*--- class_318 .*--- class_1043 .*--- class_1011 .*--- class_3675 .*--- class_1041 .*--- class_1060 .*"));
        String dump = main("FindRegistry3");
        assertTrue(dump.startsWith("--- RenderTarget ---") && dump.contains("field_1482 int") && dump.contains("field_1481 int"));
    }
}
