// Stand-in for Minecraft's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = Integer.MIN_VALUE;

    public void start(int tick) { startTick = tick; }
    public void stop() { startTick = Integer.MIN_VALUE; }
    public boolean isStarted() { return startTick != Integer.MIN_VALUE; }
    public void copyFrom(AnimationState other) { startTick = other.startTick; }
}
