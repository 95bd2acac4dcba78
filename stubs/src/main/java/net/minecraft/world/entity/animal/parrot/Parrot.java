// Stand-in for Minecraft's Parrot: its variants, and its imitation of other mobs nearby.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Parrot extends ShoulderRidingEntity {
    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }

    /** True when the entity, alive and not silent, has a living mob that is no parrot within 20 blocks. */
    public static boolean imitateNearbyMobs(Level level, Entity entity) {
        return entity.isAlive() && !entity.isSilent() && level.entities.stream().anyMatch(other ->
                other != entity && other instanceof Mob && !(other instanceof Parrot) && other.isAlive() && other.distanceTo(entity) <= 20);
    }

    public enum Variant {
        RED_BLUE, BLUE, GREEN, YELLOW_BLUE, GRAY;

        public static Variant byId(int id) { return values()[Math.floorMod(id, values().length)]; }
    }
}
