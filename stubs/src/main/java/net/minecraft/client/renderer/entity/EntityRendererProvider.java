// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.LivingEntity;

public interface EntityRendererProvider<T extends LivingEntity> {
    LivingEntityRenderer<T, ?, ?> create(Context context);

    /**
     * Holds only the model set, unlike Minecraft's context.
     */
    record Context(EntityModelSet getModelSet) {
        public ModelPart bakeLayer(ModelLayerLocation location) { return getModelSet.bakeLayer(location); }
    }
}
