/*
 * Prints the declared constructors and methods of seven classes to standard output, using
 * reflection from a standalone main, with one header block per class. main calls printClass on
 * each class in a fixed order inside one try block. An exception there stops the remaining classes
 * and prints only its stack trace.
 */
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1041;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_304;
import net.minecraft.class_318;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class FindRegistry2 {
    public static void printClass(Class<?> clazz) {
        System.out.println("--- " + clazz.getSimpleName() + " ---");
        for (Constructor<?> c : clazz.getDeclaredConstructors()) {
            System.out.println("Constructor: " + Arrays.toString(c.getParameterTypes()));
        }
        for (Method m : clazz.getDeclaredMethods()) {
            // Each method line holds the name, the simple return type name, then the full list of
            // parameter types.
            System.out.println(m.getName() + " " + m.getReturnType().getSimpleName() + " " + Arrays.toString(m.getParameterTypes()));
        }
    }
    public static void main(String[] args) {
        try {
            printClass(class_304.class);
            printClass(class_318.class);
            printClass(class_1043.class);
            printClass(class_1011.class);
            printClass(class_3675.class);
            
            printClass(class_1041.class);
            printClass(class_1060.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
