/*
 * The tests cast the client's copy of a player to this, so the state is held per player. Left and
 * right accessors are separate so that two owls can show different colours, ages and animations at
 * once. A shoulder update packet that carries a tag stops the left dance animation, as the
 * client-update test checks.
 */
package renmevia.animalgarden.owl.interfaces;

import net.minecraft.world.entity.AnimationState;

/**
 * Each shoulder's owl flag, colour, baby flag and animation states.
 */
public interface IOwlOnShoulder {
    boolean getOwlOnLeftShoulder();
    boolean getOwlOnRightShoulder();
    void setOwlOnLeftShoulder(boolean value);
    void setOwlOnRightShoulder(boolean value);
    /**
     * Each shoulder has its own animation states, so one owl's head turn or wink never restarts
     * the other's.
     */
    AnimationState getRotateHeadAnimationStateLeft();
    AnimationState getWinkAnimationStateLeft();
    AnimationState getRotateHeadAnimationStateRight();
    AnimationState getWinkAnimationStateRight();
    AnimationState getDanceAnimationStateLeft();
    AnimationState getDanceAnimationStateRight();
    boolean getDanceOnLeftShoulder();
    boolean getDanceOnRightShoulder();
    void setDanceOnLeftShoulder(boolean value);
    void setDanceOnRightShoulder(boolean value);
    int getLeftOwlColor();
    void setLeftOwlColor(int value);
    int getRightOwlColor();
    void setRightOwlColor(int value);
    boolean isLeftBaby();
    boolean isRightBaby();
    void setLeftBaby(boolean value);
    void setRightBaby(boolean value);
}
