/*
 * Before class_1060.method_4619 runs, returns the texture from PanoramaCapture.customPanorama for
 * panorama identifiers found there and cancels the normal lookup; any other identifier goes
 * through unchanged.
 */
package com.telnero.mixin;

import com.telnero.capture.PanoramaCapture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1044;
import net.minecraft.class_1060;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1060.class)
public abstract class TextureManagerMixin {
    
    @Inject(method = "method_4619", at = @At("HEAD"), cancellable = true)
    private void onGetTexture(class_2960 id, CallbackInfoReturnable<class_1044> cir) {
        // Both tests must pass, so an entry stored under a path without the panorama prefix is
        // never returned.
        if (id.method_12832().startsWith("textures/gui/title/background/panorama_") && PanoramaCapture.customPanorama.containsKey(id)) {
            cir.setReturnValue(PanoramaCapture.customPanorama.get(id));
        }
    }
}
