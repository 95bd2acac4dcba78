/*
 * AI goal that puts the owl onto its owner's shoulder on the server. It can start only when the
 * owl is neither in love nor angry and is not ordered to sit, and when it can sit on a shoulder.
 * Its owner must be a ServerPlayer who is not spectating, flying, in water or in powder snow.
 */
package renmevia.animalgarden.owl.mob.owl.goals;

import renmevia.animalgarden.owl.mob.owl.ModMob;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;

public class ModLandOnOwnersShoulderGoal extends Goal {
    private final ModMob entity;
    private boolean isSittingOnShoulder;

    public ModLandOnOwnersShoulderGoal(ModMob mob) {
        this.entity = mob;
    }

    public boolean canUse() {
        if (this.entity.isInLove() || this.entity.isAngry()) {
            return false;
        } else if (!(this.entity.getOwner() instanceof ServerPlayer owner)) {
            return false;
        } else {
            boolean ownerCanCarry = !owner.isSpectator() && !owner.getAbilities().flying && !owner.isInWater() && !owner.isInPowderSnow;
            return !this.entity.isOrderedToSit() && ownerCanCarry && this.entity.canSitOnShoulder();
        }
    }
    @Override
    public boolean canContinueToUse() {
        return !this.entity.isInLove() && !this.entity.isAngry() ? super.canContinueToUse() : false;
    }

    public boolean isInterruptable() {
        // Once the owl is seated, other goals cannot interrupt this one.
        return !this.isSittingOnShoulder;
    }

    public void start() {
        this.isSittingOnShoulder = false;
    }

    public void tick() {
        if (!this.isSittingOnShoulder && !this.entity.isInSittingPose() && !this.entity.isLeashed()) {
            if (this.entity.getOwner() instanceof ServerPlayer owner) {
                if (this.entity.getBoundingBox().intersects(owner.getBoundingBox())) {
                    // If setEntityOnShoulder returns false, the flag stays false and later ticks
                    // retry while the two bounding boxes still touch.
                    this.isSittingOnShoulder = this.entity.setEntityOnShoulder(owner);
                }
            }
        }
    }
}
