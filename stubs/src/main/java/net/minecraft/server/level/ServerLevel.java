// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import java.util.*;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    @Override
    public List<ServerPlayer> players() { return players; }
    @Override
    public boolean isClientSide() { return false; }
    public void addNewPlayer(ServerPlayer player) { players.add(player); }
    public void addFreshEntity(Entity entity) { entities.add(entity); }

    /**
     * Ticks only players and entities, nothing else of the world.
     */
    public void tick() {
        List.copyOf(players).forEach(ServerPlayer::tick);
        List.copyOf(entities).stream().filter(Entity::isAlive).forEach(Entity::tick);
        entities.removeIf(entity -> !entity.isAlive());
    }
}
