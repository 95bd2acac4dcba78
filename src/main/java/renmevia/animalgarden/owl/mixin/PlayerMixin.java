/*
 * Adds owl-on-shoulder state to each player: a flag per shoulder, six animation states (head turn,
 * wink and dance for each side) and a stored tag per shoulder. Every method is a plain getter or
 * setter. None of them updates another field, so a shoulder's flag and its tag change only when
 * each is set separately.
 */
package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;
import renmevia.animalgarden.owl.interfaces.IPlayer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin merges these fields and the IOwlOnShoulder and IPlayer methods into Player, so any Player can
 * be cast to either. A ServerPlayer's own shoulder tag methods override the IPlayer ones here.
 */
@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements IOwlOnShoulder, IPlayer {

    /**
     * Only passes both arguments straight to the LivingEntity constructor so the class compiles.
     */
    public PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Both flags start false, so a new player has no owl on either shoulder until a setter runs.
     */
    boolean owlOnLeftShoulder = false;
    boolean owlOnRightShoulder = false;

    /**
     * Each is final and built once per player, so its getter returns the same instance every time;
     * callers drive these objects rather than replace them.
     */
    public final AnimationState rotateHeadAnimationStateLeft = new AnimationState();
    public final AnimationState winkAnimationStateLeft = new AnimationState();
    public final AnimationState rotateHeadAnimationStateRight = new AnimationState();
    public final AnimationState winkAnimationStateRight = new AnimationState();
    public final AnimationState danceAnimationStateLeft = new AnimationState();
    public final AnimationState danceAnimationStateRight = new AnimationState();

    /**
     * These have no initializer, so each stays null until a setter stores a tag, and the getters
     * then return null.
     */
    CompoundTag shoulderEntityLeft;
    CompoundTag shoulderEntityRight;

    @Override
    public boolean getOwlOnLeftShoulder() {
        return this.owlOnLeftShoulder;
    }
    @Override
    public boolean getOwlOnRightShoulder() {
        return this.owlOnRightShoulder;
    }

    /**
     * Stores only the flag; the shoulder tag and animation states are left as they were.
     */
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
    public AnimationState getDanceAnimationStateLeft() {
        return this.danceAnimationStateLeft;
    }
    @Override
    public AnimationState getDanceAnimationStateRight() {
        return this.danceAnimationStateRight;
    }

    @Override
    public CompoundTag getShoulderEntityLeft() {
        return this.shoulderEntityLeft;
    }
    @Override
    public CompoundTag getShoulderEntityRight() {
        return this.shoulderEntityRight;
    }
    /**
     * Keeps the reference as given, so later edits to that tag show through getShoulderEntityLeft;
     * passing null clears the side.
     */
    @Override
    public void setShoulderEntityLeft(CompoundTag tag) {
        this.shoulderEntityLeft = tag;
    }
    /**
     * Same as the left side: null clears it, and the flag is not changed.
     */
    @Override
    public void setShoulderEntityRight(CompoundTag tag) {
        this.shoulderEntityRight = tag;
    }
}
