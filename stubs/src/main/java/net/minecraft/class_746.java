// Stand-in for Minecraft's player: chat goes to standard output.
package net.minecraft;

public class class_746 extends class_1297 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[CHAT] " + message);
    }
}
