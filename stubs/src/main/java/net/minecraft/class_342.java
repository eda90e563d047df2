// Stand-in for Minecraft's text box: typing adds to its text, Backspace takes one off.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(0xFF000000);
        place(x, y, width, height);
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    void type(char c) {
        text = c != '\b' ? text + c : text.substring(0, Math.max(0, text.length() - 1));
    }
}
