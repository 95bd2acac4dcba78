/*
 * Mixin into Parrot that stops its static imitateNearbyMobs routine whenever the entity it
 * receives is a living, non-silent ModMob. Other entities go through the vanilla logic unchanged.
 */
package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.mob.owl.ModMob;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.animal.parrot.ShoulderRidingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Parrot.class, remap = false)
public abstract class ParrotMixin extends ShoulderRidingEntity {
    protected ParrotMixin(EntityType<? extends ShoulderRidingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Injected at HEAD with cancellable set, so cir.cancel() returns before any of the original
     * body runs.
     */
    @Inject(at = @At(value = "HEAD"), method = "imitateNearbyMobs", cancellable = true)
    private static void imitateNearbyMobs(Level level, Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity.isAlive() && !entity.isSilent() && entity instanceof ModMob) {
            cir.cancel();
        }
    }
}
