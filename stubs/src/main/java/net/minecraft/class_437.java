// Stand-in for Minecraft's screen: holds, draws and gives input to its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) context.fill(widget.x, widget.y, widget.width, widget.height, widget.colour);
    }

    /** '\b' is Backspace. */
    void type(char c) {
        // Every widget gets each character in this stub, unlike Minecraft, where only the focused
        // element receives typed characters.
        widgets.forEach(widget -> widget.type(c));
    }

    public void click(double x, double y) {
        for (class_339 widget : widgets) {
            if (x >= widget.x && x < widget.x + widget.width && y >= widget.y && y < widget.y + widget.height) {
                widget.press();
                return;
            }
        }
    }
}
