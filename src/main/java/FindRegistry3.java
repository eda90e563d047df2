/*
 * Lists the declared methods and then the declared fields of class_276 under a "RenderTarget"
 * header, using reflection from a standalone main; any exception prints its stack trace and ends
 * the listing.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;

@Environment(EnvType.CLIENT)
public class FindRegistry3 {
    public static void main(String[] args) {
        try {
            System.out.println("--- RenderTarget ---");
            for (Method m : class_276.class.getDeclaredMethods()) {
                System.out.println(m.getName() + " " + m.getReturnType().getSimpleName() + " " + Arrays.toString(m.getParameterTypes()));
            }
            for (Field f : class_276.class.getDeclaredFields()) {
                // Fields show only their name and simple type name.
                System.out.println(f.getName() + " " + f.getType().getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
