// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public final Map<ModelLayerLocation, LayerDefinition> layers;

        public Context(Map<ModelLayerLocation, LayerDefinition> layers) { this.layers = layers; }

        public ModelPart m_174023_(ModelLayerLocation loc) { // bakeLayer
            LayerDefinition d = layers.get(loc);
            if (d == null) throw new IllegalArgumentException("No model for layer " + loc);
            return d.m_171564_();
        }
    }
}
