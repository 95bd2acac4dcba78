// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    protected void serverAiStep() {}
    public boolean isBaby() { return false; }
    protected float getSoundVolume() { return 1.0F; }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    /**
     * Only runs serverAiStep here, while Minecraft's aiStep also moves the entity.
     */
    public void aiStep() {
        if (!level().isClientSide()) {
            serverAiStep();
        }
    }
}
