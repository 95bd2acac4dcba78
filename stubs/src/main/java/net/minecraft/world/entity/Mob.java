// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private LivingEntity target;
    private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {}
    @Override
    protected void serverAiStep() { goalSelector.tick(); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public boolean isLeashed() { return leashHolder != null; }
    /**
     * The broadcast flag is ignored here.
     */
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
    protected SoundEvent getAmbientSound() { return null; }

    public void playAmbientSound() {
        SoundEvent sound = getAmbientSound();
        if (sound != null) {
            // Pitch is fixed at 1.0 here, while Minecraft's Mob uses its randomized voice pitch.
            playSound(sound, getSoundVolume(), 1.0F);
        }
    }
}
