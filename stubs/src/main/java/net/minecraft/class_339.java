// Stand-in for Minecraft's widget: a filled box at its place.
package net.minecraft;

public class class_339 {
    int x;
    int y;
    int width;
    int height;
    final int colour;

    class_339(int colour) {
        this.colour = colour;
    }

    void place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    void type(char c) {
    }

    void press() {
    }
}
