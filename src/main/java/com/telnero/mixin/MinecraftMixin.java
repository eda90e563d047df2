/*
 * Adds a call to PanoramaCapture.onRenderTickEnd after class_310.method_1523 finishes. The key
 * check and each capture step therefore run once per call of that method, whatever renderLevel is.
 */
package com.telnero.mixin;

import com.telnero.capture.PanoramaCapture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftMixin {
    
    // Inject into the end of a tick so we can capture the frame
    @Inject(method = "method_1523", at = @At("TAIL"))
    private void onTickEnd(boolean renderLevel, CallbackInfo ci) {
        PanoramaCapture.onRenderTickEnd();
    }
}
