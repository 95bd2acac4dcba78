// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection to this single-player host's one
// client. Connecting adds the player's copy to the client level; the first copy is the client's own player.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;

import java.util.*;

public class ServerGamePacketListenerImpl {
    /** The connection of the client's own player, through which the client sends to the server. */
    public static ServerGamePacketListenerImpl local;
    public final ServerPlayer player;
    /** Each message sent to this player's client, as the client read it. */
    public final List<Object> received = new ArrayList<>();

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
