/*
 * Screen that asks for a panorama name and starts a capture with it. method_25426 centers a text
 * field prefilled with "My Panorama" and adds two buttons below it. The first button passes the
 * trimmed text to PanoramaCapture.start and closes the screen; the second only closes it.
 * method_25394 draws the title above the field.
 */
package com.telnero;

import com.telnero.capture.PanoramaCapture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PanoramaNameScreen extends class_437 {

    private class_342 nameField;

    public PanoramaNameScreen() {
        super(class_2561.method_43470("Название панорамы"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        int boxWidth = 200;
        int boxHeight = 20;
        // With a width of 400 and a height of 300, boxX is 100 and boxY is 140.
        int boxX = this.field_22789 / 2 - boxWidth / 2;
        int boxY = this.field_22790 / 2 - boxHeight / 2;

        nameField = new class_342(this.field_22793, boxX, boxY, boxWidth, boxHeight, class_2561.method_43470("Название панорамы"));
        nameField.method_1852("My Panorama");
        
        method_37063(nameField);

        // The two 100-wide buttons sit 30 below the field's top, at center minus 105 and center
        // plus 5, leaving a gap of 10 between them.
        method_37063(class_4185.method_46430(class_2561.method_43470("Создать"), btn -> {
            String name = nameField.method_1882().trim();
            // Blank or whitespace-only input falls back to a default, so the pack folder name is
            // never empty.
            if (name.isEmpty()) name = "Unnamed Panorama";
            PanoramaCapture.start(name);
            this.field_22787.method_1507(null); // Close GUI
        }).method_46434(this.field_22789 / 2 - 105, boxY + 30, 100, 20).method_46431());
        
        method_37063(class_4185.method_46430(class_2561.method_43470("Отмена"), btn -> {
            this.field_22787.method_1507(null);
        }).method_46434(this.field_22789 / 2 + 5, boxY + 30, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 40, 0xFFFFFF);
    }
}
