// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import java.util.*;

public abstract class Level {
    /**
     * Seeded with 0, so runs repeat, unlike Minecraft's level random.
     */
    public final Random random = new Random(0);
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public abstract List<? extends Player> players();

    public abstract boolean isClientSide();

    public Player getPlayerByUUID(UUID id) {
        return players().stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
    }

    public record PlayedSound(SoundEvent sound, float volume) {
    }
}
