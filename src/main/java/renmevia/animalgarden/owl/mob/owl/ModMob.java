/*
 * A tameable owl that rides shoulders. Each AI step advances parrot-style wing flapping and,
 * rarely, calls the parrot's mob-imitation routine. Its colour is drawn at random on creation and
 * saved under the Color key. The jukebox callback stores a party flag that the model's getPose
 * reads. Its one registered goal lands it on its owner's shoulder, and its idle sound plays at the
 * configured volume.
 */
package renmevia.animalgarden.owl.mob.owl;

import renmevia.animalgarden.owl.config.ModConfigs;
import renmevia.animalgarden.owl.mob.owl.goals.ModLandOnOwnersShoulderGoal;
import renmevia.animalgarden.owl.setup.Registrations;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.animal.parrot.ShoulderRidingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The owl: brown (0) or snowy (1), it flaps and parties as a parrot does.
 */
public class ModMob extends ShoulderRidingEntity {
    /**
     * The o-prefixed copies keep the previous tick's flap and flapSpeed, saved at the start of
     * calculateFlapping, so a renderer sees both the last and the current values.
     */
    public float flap;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;
    /**
     * Decaying flap strength. Each tick multiplies it by 0.9, and while airborne it is first reset
     * to 1. In flight it therefore settles at 0.9; after landing it fades to 0.81, 0.729 and so
     * on.
     */
    private float flapping = 1.0F;
    /**
     * Set and cleared only by setRecordPlayingNearby and never saved, so it is false after a
     * reload.
     */
    private boolean partyParrot;
    private int color;

    public final ModAnimationState flyAnimationState = new ModAnimationState();
    public final ModAnimationState rotateHeadAnimationState = new ModAnimationState();
    public final ModAnimationState winkAnimationState = new ModAnimationState();
    public final ModAnimationState dance1AnimationState = new ModAnimationState();
    public final ModAnimationState dance2AnimationState = new ModAnimationState();
    public final ModAnimationState idleAnimationState = new ModAnimationState();
    public final ModAnimationState walkAnimationState = new ModAnimationState();
    public final ModAnimationState sitAnimationState = new ModAnimationState();

    public ModMob(EntityType<? extends ModMob> entityType, Level level) {
        super(entityType, level);
        // A loaded owl replaces this with its saved colour.
        this.color = this.random.nextInt(2);
    }

    @Override
    protected void registerGoals() {
        // Priority 1, and the only goal this override adds, since it does not call
        // super.registerGoals.
        this.goalSelector.addGoal(1, new ModLandOnOwnersShoulderGoal(this));
    }

    public int getColor() {
        return this.color;
    }

    /**
     * True whenever the owl has any attack target, of whatever kind.
     */
    public boolean isAngry() {
        return this.getTarget() != null;
    }

    public boolean isPartyParrot() {
        return this.partyParrot;
    }

    /**
     * The game calls this as nearby jukeboxes start and stop; playing true makes getPose return
     * PARTY.
     */
    @Override
    public void setRecordPlayingNearby(BlockPos pos, boolean playing) {
        this.partyParrot = playing;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        this.calculateFlapping();
        // A 1-in-400 chance per tick, drawn from the level's random rather than the owl's own.
        if (this.level().random.nextInt(400) == 0) {
            Parrot.imitateNearbyMobs(this.level(), this);
        }
    }

    private void calculateFlapping() {
        this.oFlap = this.flap;
        this.oFlapSpeed = this.flapSpeed;
        // Rises by 1.2 in the air and falls by 0.3 on the ground, clamped to 0..1. From 0.5, one
        // airborne tick gives 1.0 and one grounded tick gives 0.2. It fills in one tick and drains
        // in at most four.
        this.flapSpeed = Mth.clamp(this.flapSpeed + (this.onGround() ? -0.3F : 1.2F), 0.0F, 1.0F);
        if (!this.onGround() && this.flapping < 1.0F) {
            this.flapping = 1.0F;
        }
        this.flapping *= 0.9F;
        // Advances the wing phase by twice the decayed strength, which is 1.8 per airborne tick.
        // flap is never wrapped, so it only grows.
        this.flap += this.flapping * 2.0F;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return Registrations.IDLE.get();
    }

    @Override
    protected float getSoundVolume() {
        // Read from the shared static on every call, so changing ModConfigs.soundVolume affects
        // every owl at once.
        return ModConfigs.soundVolume;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // This key must match the one readAdditionalSaveData reads and any spawn tag that sets a
        // colour.
        output.putInt("Color", this.color);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key gives 0 and overwrites the random colour from the constructor, so a save
        // without Color loads as colour 0.
        this.color = input.getIntOr("Color", 0);
    }

    public enum Variant {
        RED_BLUE
    }
}
