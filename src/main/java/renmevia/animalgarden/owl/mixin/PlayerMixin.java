package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin merges these fields and the IOwlOnShoulder methods into Player, so any Player can be cast
 * to IOwlOnShoulder.
 */
@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements IOwlOnShoulder {

    /**
     * This constructor exists only so the class compiles against LivingEntity. Mixin does not
     * merge it into Player, so it never runs.
     */
    public PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Each shoulder has its own flag, so both can be true at once.
     */
    boolean owlOnLeftShoulder = false;
    boolean owlOnRightShoulder = false;

    /**
     * Each shoulder has separate animation states, so the two owls animate independently.
     */
    public final AnimationState rotateHeadAnimationStateLeft = new AnimationState();
    public final AnimationState winkAnimationStateLeft = new AnimationState();
    public final AnimationState rotateHeadAnimationStateRight = new AnimationState();
    public final AnimationState winkAnimationStateRight = new AnimationState();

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
}
