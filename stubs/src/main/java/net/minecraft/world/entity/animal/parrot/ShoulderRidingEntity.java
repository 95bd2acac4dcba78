// Stand-in for Minecraft's ShoulderRidingEntity, with the members it inherits.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public abstract class ShoulderRidingEntity extends Mob {
    private int rideCooldownCounter, age;
    private LivingEntity owner;
    private boolean orderedToSit, inSittingPose, inLove;

    protected ShoulderRidingEntity(EntityType<? extends ShoulderRidingEntity> type, Level level) { super(type, level); }
    public boolean canSitOnShoulder() { return rideCooldownCounter > 100; }
    @Override
    public boolean isBaby() { return age < 0; }
    /**
     * Only the owner is set here, while Minecraft's tame also marks the entity tamed.
     */
    public void tame(Player player) { owner = player; }
    public LivingEntity getOwner() { return owner; }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean inSittingPose) { this.inSittingPose = inSittingPose; }
    public boolean isInLove() { return inLove; }
    /**
     * Love never expires in this stub, unlike Minecraft's timed love period.
     */
    public void setInLove(Player player) { inLove = true; }

    public boolean setEntityOnShoulder(ServerPlayer player) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(getType()).toString());
        if (player.setEntityOnShoulder(saveWithoutId(tag))) {
            discard();
            return true;
        }
        return false;
    }

    @Override
    public void tick() {
        rideCooldownCounter++;
        super.tick();
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) { output.putInt("Age", age); }
    @Override
    protected void readAdditionalSaveData(ValueInput input) { age = input.getIntOr("Age", 0); }
}
