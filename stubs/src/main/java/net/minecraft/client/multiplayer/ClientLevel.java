// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.level.Level;

import java.util.*;

public class ClientLevel extends Level {
    /**
     * The list stays empty in this stub, while Minecraft adds each player the level starts
     * tracking.
     */
    private final List<AbstractClientPlayer> players = new ArrayList<>();

    @Override
    public List<AbstractClientPlayer> players() { return players; }
    @Override
    public boolean isClientSide() { return true; }
}
