// Stand-in for Forge's SimpleChannel: encodes, decodes, then calls the handler on the client or the server.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.event.network.CustomPayloadEvent;

import java.util.*;
import java.util.function.*;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    /**
     * Direction is ignored here, while Forge checks it when a message arrives.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(type); }
    public void send(Object message, PacketDistributor.PacketTarget target) { send(messages.get(message.getClass()), message, target.player()); }

    /**
     * Nothing crosses a network here: the message is encoded and decoded in-process and its
     * handler runs at once. With no target player, the handler gets the local player as sender.
     * With a target player that has a connection, the message is also recorded on that connection.
     * Forge instead delivers the message on the receiving side's network thread.
     */
    private <M> void send(MessageBuilder<M> kind, Object message, ServerPlayer player) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        kind.encoder.accept(kind.type.cast(message), buf);
        M received = kind.decoder.apply(buf);
        if (player == null) {
            kind.consumer.accept(received, new CustomPayloadEvent.Context(ServerGamePacketListenerImpl.local.player));
        } else if (player.connection != null) {
            player.connection.received.add(received);
            kind.consumer.accept(received, new CustomPayloadEvent.Context(null));
        }
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<M> type) { this.type = type; }
        public void add() { messages.put(type, this); }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }
    }
}
