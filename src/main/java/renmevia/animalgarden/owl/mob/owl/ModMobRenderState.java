/*
 * Holds a per-frame snapshot of an owl mob. The renderer fills it from the entity, and the adult
 * or baby model poses from it, so drawing works only from copied values. Besides the inherited
 * living-entity fields, it carries flap, pose, color and sitting flags and eight animation
 * timelines.
 */
package renmevia.animalgarden.owl.mob.owl;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class ModMobRenderState extends LivingEntityRenderState {
    public ModMob.Variant variant = ModMob.Variant.RED_BLUE;
    public float flapAngle;
    public ModMobModel.Pose pose = ModMobModel.Pose.FLYING;
    public boolean partyBird;
    public boolean isSitting;
    /**
     * The renderer shows the snowy texture when this is 1 and the brown texture for any other
     * value.
     */
    public int owlColor;
    public boolean isOnPlayer=false;

    /**
     * The instances are final and reused. Each frame, extractRenderState copies the entity's
     * matching state into them rather than replacing them.
     */
    public final AnimationState flyAnimationState = new AnimationState();
    public final AnimationState rotateHeadAnimationState = new AnimationState();
    public final AnimationState winkAnimationState = new AnimationState();
    public final AnimationState dance1AnimationState = new AnimationState();
    public final AnimationState dance2AnimationState = new AnimationState();

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState sitAnimationState = new AnimationState();
}
