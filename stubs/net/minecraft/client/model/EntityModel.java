// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public abstract void m_6973_(T entity, float limbSwing, float swingAmount, float age, float yaw, float pitch); // setupAnim
    public abstract void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a); // renderToBuffer
}
