// Stand-in for Minecraft's SubmitNodeCollector: keeps each submitted model, texture and translation.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

import java.util.*;

public class SubmitNodeCollector {
    public final List<Submitted> submitted = new ArrayList<>();

    /**
     * Records model, texture and translation only; light, overlay and outline colour are ignored
     * and nothing is drawn.
     */
    public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay, int outlineColor) {
        model.setupAnim(state);
        float[] at = poseStack.translation();
        submitted.add(new Submitted(model, renderType.texture(), at[0], at[1], at[2]));
    }

    public record Submitted(EntityModel<?> model, Identifier texture, float x, float y, float z) {
    }
}
