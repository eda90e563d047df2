// Stand-in for Minecraft's camera: follows the look direction of an entity.
package net.minecraft;

public class class_4184 {
    float yaw;
    float pitch;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
