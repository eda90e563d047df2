/*
 * At the end of class_4184.method_19321, while a capture runs, replaces the rotation with the yaw
 * and pitch for PanoramaCapture's current frame through CameraInvoker. Injecting at TAIL lets this
 * override whatever rotation that method set. Outside a capture the method is left as it is.
 */
package com.telnero.mixin;

import com.telnero.capture.PanoramaCapture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void onSetup(class_1922 level, class_1297 entity, boolean detached, boolean thirdPersonReverse, float partialTick, CallbackInfo ci) {
        if (PanoramaCapture.isCapturing) {
            ((CameraInvoker) this).invokeSetRotation(PanoramaCapture.getCurrentYaw(), PanoramaCapture.getCurrentPitch());
        }
    }
}
