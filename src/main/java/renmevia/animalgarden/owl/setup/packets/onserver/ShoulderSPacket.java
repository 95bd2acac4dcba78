/*
 * Client-to-server request that names a player by UUID string and picks a shoulder (true for left,
 * false for right); ServerPayloadHandler answers it with a ShoulderCPacket.
 */
package renmevia.animalgarden.owl.setup.packets.onserver;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ShoulderSPacket(boolean left, String uuid) implements CustomPacketPayload {
    public static final Type<ShoulderSPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("animalgarden_owl", "shoulder-server"));

    /**
     * Encodes the flag, then the string, and decodes them in the same order into the constructor.
     */
    public static final StreamCodec<ByteBuf, ShoulderSPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            ShoulderSPacket::left,
            ByteBufCodecs.STRING_UTF8,
            ShoulderSPacket::uuid,
            ShoulderSPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
