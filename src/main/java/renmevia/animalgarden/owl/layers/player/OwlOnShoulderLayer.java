/*
 * Draws an owl model on a player's left and/or right shoulder as a render layer for player
 * renderers. submit reads the per-shoulder flags the render state carries through IOwlOnShoulder
 * and calls renderOnShoulder once per occupied shoulder, left first. renderOnShoulder copies that
 * shoulder's color, age and animation states into one reused ModMobRenderState, then submits the
 * adult or baby model inside its own pushed pose so one shoulder's translation does not carry over
 * to the other.
 */
package renmevia.animalgarden.owl.layers.player;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;
import renmevia.animalgarden.owl.mob.owl.ModMobModel;
import renmevia.animalgarden.owl.mob.owl.ModMobRenderState;
import renmevia.animalgarden.owl.mob.owl.ModMobRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.EntityTypes;

public class OwlOnShoulderLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    /**
     * Adult and baby owl models are baked once here from their layer locations, and
     * renderOnShoulder picks one per shoulder by the isBaby flag.
     */
    private final ModMobModel model;
    private final ModMobModel baby;
    /**
     * A single state object is shared by both shoulders, so every per-shoulder field is
     * overwritten on each renderOnShoulder call; a field left unset there would keep the previous
     * shoulder's value. Its pose is fixed to ON_SHOULDER once, in the constructor.
     */
    private final ModMobRenderState mobState = new ModMobRenderState();
    public OwlOnShoulderLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new ModMobModel(modelSet.bakeLayer(ModMobModel.LAYER_LOCATION));
        this.baby = new ModMobModel(modelSet.bakeLayer(ModMobModel.BABY_LAYER_LOCATION));
        this.mobState.pose = ModMobModel.Pose.ON_SHOULDER;
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight, AvatarRenderState state, float yaw, float pitch) {
        // Only player-type avatars are drawn.
        if (state.entityType != EntityTypes.PLAYER) {
            return;
        }
        boolean left = ((IOwlOnShoulder) state).getOwlOnLeftShoulder();
        if (left) {
            this.renderOnShoulder(poseStack, collector, packedLight, state, left, yaw,pitch,true);
        }
        boolean right = ((IOwlOnShoulder) state).getOwlOnRightShoulder();
        if (right) {
            this.renderOnShoulder(poseStack, collector, packedLight, state, right, yaw,pitch,false);
        }
    }

    private void renderOnShoulder(PoseStack poseStack, SubmitNodeCollector collector, int packedLight, AvatarRenderState state, boolean onShoulder, float yRot, float xRot, boolean leftShoulder) {
        poseStack.pushPose();
        // The left shoulder shifts x by +0.4 and the right by -0.4, and crouching uses y -1.3
        // instead of -1.5. For example, a crouching player's right-shoulder owl sits at (-0.4,
        // -1.3, 0).
        poseStack.translate(leftShoulder ? 0.4F : -0.4F, state.isCrouching ? -1.3F : -1.5F, 0.0F);
        this.mobState.isOnPlayer = true;
        this.mobState.ageInTicks = state.ageInTicks;
        this.mobState.walkAnimationPos = state.walkAnimationPos;
        this.mobState.walkAnimationSpeed = state.walkAnimationSpeed;
        this.mobState.yRot = yRot;
        this.mobState.xRot = xRot;
        if (leftShoulder) {
            this.mobState.rotateHeadAnimationState.copyFrom(((IOwlOnShoulder) state).getRotateHeadAnimationStateLeft());
            this.mobState.winkAnimationState.copyFrom(((IOwlOnShoulder) state).getWinkAnimationStateLeft());
            this.mobState.dance2AnimationState.copyFrom(((IOwlOnShoulder) state).getDanceAnimationStateLeft());
            this.mobState.owlColor = ((IOwlOnShoulder) state).getLeftOwlColor();
            this.mobState.isBaby = ((IOwlOnShoulder) state).isLeftBaby();
        } else {
            this.mobState.rotateHeadAnimationState.copyFrom(((IOwlOnShoulder) state).getRotateHeadAnimationStateRight());
            this.mobState.winkAnimationState.copyFrom(((IOwlOnShoulder) state).getWinkAnimationStateRight());
            this.mobState.dance2AnimationState.copyFrom(((IOwlOnShoulder) state).getDanceAnimationStateRight());
            this.mobState.owlColor = ((IOwlOnShoulder) state).getRightOwlColor();
            this.mobState.isBaby = ((IOwlOnShoulder) state).isRightBaby();
        }
        // A color of 1 selects the snowy texture and any other value selects the default one, so a
        // stored color of 0 or 2 both render default.
        if (mobState.isBaby) {
            collector.submitModel(baby,  mobState, poseStack, baby.renderType(mobState.owlColor == 1 ? ModMobRenderer.SNOWY : ModMobRenderer.DEFAULT), packedLight, LivingEntityRenderer.getOverlayCoords(mobState, 0.0F), mobState.outlineColor);
        } else {
            collector.submitModel(model,  mobState, poseStack, model.renderType(mobState.owlColor == 1 ? ModMobRenderer.SNOWY : ModMobRenderer.DEFAULT), packedLight, LivingEntityRenderer.getOverlayCoords(mobState, 0.0F), mobState.outlineColor);
        }
        // Pairs with the pushPose above so the next shoulder starts from the untranslated pose.
        poseStack.popPose();
    }
}
