// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's link to the host's one client.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;

import java.util.*;

public class ServerGamePacketListenerImpl {
    public static ServerGamePacketListenerImpl local;
    public final ServerPlayer player;
    public final List<Object> received = new ArrayList<>();

    /**
     * Also mirrors the player into the client level, the first becoming the local player.
     */
    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        player.connection = this;
        Minecraft client = Minecraft.getInstance();
        AbstractClientPlayer copy = new AbstractClientPlayer(client.level, player.getGameProfile());
        client.level.players().add(copy);
        if (client.player == null) {
            client.player = copy;
            local = this;
        }
    }
}
