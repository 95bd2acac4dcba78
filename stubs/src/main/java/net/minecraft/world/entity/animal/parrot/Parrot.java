// Stand-in for Minecraft's Parrot.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Parrot extends ShoulderRidingEntity {
    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }

    public static boolean imitateNearbyMobs(Level level, Entity entity) {
        return entity.isAlive() && !entity.isSilent() && level.entities.stream().anyMatch(other ->
                other != entity && other instanceof Mob && !(other instanceof Parrot) && other.isAlive() && other.distanceTo(entity) <= 20);
    }

    public enum Variant {
        RED_BLUE, BLUE, GREEN, YELLOW_BLUE, GRAY;

        /**
         * Out-of-range ids wrap here, so 7 gives GREEN, whereas Minecraft maps them to RED_BLUE.
         */
        public static Variant byId(int id) { return values()[Math.floorMod(id, values().length)]; }
    }
}
