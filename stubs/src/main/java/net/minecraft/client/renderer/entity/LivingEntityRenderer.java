// Stand-in for Minecraft's LivingEntityRenderer, with EntityRenderer's members.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

import java.util.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> implements RenderLayerParent<S, M> {
    private static final int FULL_BRIGHT = 0xF000F0;
    protected M model;
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();

    /**
     * The shadow radius is ignored.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
    @Override
    public M getModel() { return model; }
    public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
    public abstract S createRenderState();
    public abstract Identifier getTextureLocation(S state);
    /**
     * Always 0 here, whereas Minecraft packs the hurt and white-flash overlay.
     */
    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return 0; }

    public void extractRenderState(T entity, S state, float partialTick) {
        state.entityType = entity.getType();
        state.ageInTicks = entity.tickCount + partialTick;
        state.isBaby = entity.isBaby();
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
        // Light is fixed at full bright and no pose transforms are applied, unlike Minecraft.
        collector.submitModel(model, state, poseStack, model.renderType(getTextureLocation(state)), FULL_BRIGHT, getOverlayCoords(state, 0), state.outlineColor);
        layers.forEach(layer -> layer.submit(poseStack, collector, FULL_BRIGHT, state, state.yRot, state.xRot));
    }
}
