/*
 * Exposes class_4184's method_19325 as invokeSetRotation(yaw, pitch), so CameraMixin can call it
 * by casting a class_4184 instance to this interface.
 */
package com.telnero.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public interface CameraInvoker {
    @Invoker("method_19325")
    void invokeSetRotation(float yaw, float pitch);
}
