// Stand-in for SlashBlade's DriveRenderer.
package mods.flammpfeil.slashblade.client.renderer.entity;

import mods.flammpfeil.slashblade.entity.EntityDrive;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public class DriveRenderer<T extends EntityDrive> extends EntityRenderer<T> {
    public DriveRenderer(EntityRendererProvider.Context context) { super(context); }

    /**
     * This stub only names a texture and draws nothing, whereas SlashBlade's renderer draws the
     * drive.
     */
    @Override
    public ResourceLocation m_5478_(T entity) { return new ResourceLocation("slashblade", "textures/entity/drive.png"); }
}
