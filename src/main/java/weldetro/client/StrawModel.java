/*
 * Entity model for the straw. It has a single child part named "straw", built from three cube
 * definitions that are identical except for their second value: 16, 8 and 0. The part is baked
 * once from createBodyLayer and then drawn as one piece with no animation.
 */
package weldetro.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import weldetro.Weldetro;
import weldetro.content.StrawEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class StrawModel extends EntityModel<StrawEntity> {
    /**
     * Key shared by ClientSetup's layer registration and StrawRenderer's baked-model lookup.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation(Weldetro.ID, "straw"), "main");
    private final ModelPart straw;

    public StrawModel(ModelPart root) {
        // The child name must match the "straw" part added in createBodyLayer.
        this.straw = root.m_171324_("straw");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The whole mesh hangs off the root as one part, so rendering that part draws all three
        // cubes.
        mesh.m_171576_().m_171599_("straw", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171480_().m_171481_(-7, 16, -7, 14, 8, 14).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171481_(-7, 8, -7, 14, 8, 14).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171481_(-7, 0, -7, 14, 8, 14).m_171555_(false), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Left empty, so the pose never follows movement, age or view angles.
     */
    @Override public void m_6973_(StrawEntity entity, float limbSwing, float swingAmount, float age, float yaw, float pitch) {}
    /**
     * Draws the whole part with the light, overlay and colour the renderer passes in.
     */
    @Override public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        straw.m_104306_(stack, buffer, light, overlay, r, g, b, a);
    }
}
