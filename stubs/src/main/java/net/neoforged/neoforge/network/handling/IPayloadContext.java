// Stand-in for NeoForge's IPayloadContext, which only the NeoForge form of the packets uses.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable task);

    void disconnect(Component reason);

    Player player();
}
