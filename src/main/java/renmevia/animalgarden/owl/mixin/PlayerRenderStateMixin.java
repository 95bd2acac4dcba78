/*
 * Adds owl-on-shoulder fields to the player render state by implementing IOwlOnShoulder on
 * AvatarRenderState. The renderer mixin writes these during state extraction and
 * OwlOnShoulderLayer reads them while drawing, so each frame's values travel from the player to
 * the layer through this object. Every getter and setter is a plain field access with no checks.
 */
package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.AnimationState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = AvatarRenderState.class, remap = false)
public class PlayerRenderStateMixin extends HumanoidRenderState implements IOwlOnShoulder {
    /**
     * Whether each shoulder should show an owl. It is false until extraction sets it, so nothing
     * is drawn by default.
     */
    boolean owlOnLeftShoulder = false;
    boolean owlOnRightShoulder = false;
    /**
     * Dance flags are kept per shoulder, separately from the dance animation states below.
     */
    private boolean danceOnLeftShoulder = false;
    private boolean danceOnRightShoulder = false;
    /**
     * These are final instances that callers fill with copyFrom rather than replace, so the same
     * objects last as long as the render state.
     */
    public final AnimationState rotateHeadAnimationStateLeft = new AnimationState();
    public final AnimationState winkAnimationStateLeft = new AnimationState();
    public final AnimationState rotateHeadAnimationStateRight = new AnimationState();
    public final AnimationState winkAnimationStateRight = new AnimationState();
    public final AnimationState danceAnimationStateRight = new AnimationState();
    public final AnimationState danceAnimationStateLeft = new AnimationState();
    /**
     * Texture selector read by the layer: 1 picks the snowy texture, and anything else, including
     * the default 0, picks the standard one.
     */
    public int leftOwlColor;
    public int rightOwlColor;
    /**
     * True marks a shoulder owl as a baby; extraction sets it from a negative stored Age.
     */
    public boolean isLeftBaby = false;
    public boolean isRightBaby = false;

    @Override
    public boolean getOwlOnLeftShoulder() {
        return this.owlOnLeftShoulder;
    }

    @Override
    public boolean getOwlOnRightShoulder() {
        return this.owlOnRightShoulder;
    }

    @Override
    public void setOwlOnLeftShoulder(boolean value) {
        this.owlOnLeftShoulder = value;
    }

    @Override
    public void setOwlOnRightShoulder(boolean value) {
        this.owlOnRightShoulder = value;
    }

    @Override
    public AnimationState getRotateHeadAnimationStateLeft() {
        return this.rotateHeadAnimationStateLeft;
    }

    @Override
    public AnimationState getWinkAnimationStateLeft() {
        return this.winkAnimationStateLeft;
    }

    @Override
    public AnimationState getRotateHeadAnimationStateRight() {
        return this.rotateHeadAnimationStateRight;
    }

    @Override
    public AnimationState getWinkAnimationStateRight() {
        return this.winkAnimationStateRight;
    }

    @Override
    public void setDanceOnLeftShoulder(boolean value) {
        this.danceOnLeftShoulder = value;
    }

    @Override
    public AnimationState getDanceAnimationStateRight() {
        return this.danceAnimationStateRight;
    }

    @Override
    public boolean getDanceOnLeftShoulder() {
        return this.danceOnLeftShoulder;
    }

    @Override
    public boolean getDanceOnRightShoulder() {
        return this.danceOnRightShoulder;
    }

    @Override
    public void setDanceOnRightShoulder(boolean value) {
        this.danceOnRightShoulder = value;
    }

    @Override
    public AnimationState getDanceAnimationStateLeft() {
        return this.danceAnimationStateLeft;
    }

    @Override
    public int getLeftOwlColor() {
        return leftOwlColor;
    }

    @Override
    public void setLeftOwlColor(int value) {
        this.leftOwlColor = value;
    }

    @Override
    public int getRightOwlColor() {
        return rightOwlColor;
    }

    @Override
    public void setRightOwlColor(int value) {
        this.rightOwlColor = value;
    }

    @Override
    public boolean isLeftBaby() {
        return this.isLeftBaby;
    }

    @Override
    public boolean isRightBaby() {
        return this.isRightBaby;
    }

    @Override
    public void setLeftBaby(boolean value) {
        this.isLeftBaby = value;
    }

    @Override
    public void setRightBaby(boolean value) {
        this.isRightBaby = value;
    }
}
