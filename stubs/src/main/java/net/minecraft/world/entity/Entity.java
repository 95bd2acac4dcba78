// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.AABB;

import java.util.*;

public abstract class Entity {
    protected final Random random;
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid;
    private double x, y, z;
    private boolean onGround, removed, crouching;
    public boolean isInPowderSnow, wasTouchingWater;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = new Random(level.random.nextLong());
        this.uuid = new UUID(random.nextLong(), random.nextLong());
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isInWater() { return wasTouchingWater; }
    /**
     * Always false; Minecraft reads the silent flag.
     */
    public boolean isSilent() { return false; }
    public boolean isCrouching() { return crouching; }
    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public void tick() { tickCount++; }
    /**
     * Reads only the additional data; Minecraft's load also restores position, motion and UUID.
     */
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}
    public void setRecordPlayingNearby(BlockPos pos, boolean playing) {}

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceTo(Entity other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public AABB getBoundingBox() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Records volume only, ignoring pitch and position.
        level.playedSounds.add(new Level.PlayedSound(sound, volume));
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes only the additional data, no position or UUID.
        addAdditionalSaveData(tag);
        return tag;
    }
}
