// Stand-in for Forge's CustomPayloadEvent.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    // No sender means the client side; this host has one thread, so work runs at once.
    public record Context(ServerPlayer getSender) {
        public boolean isClientSide() { return getSender == null; }
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
