/*
 * Server-to-client payload that carries one shoulder's tag, which shoulder it belongs to (true for
 * left, false for right) and the target player's UUID as a string; ClientPayloadHandler applies
 * it.
 */
package renmevia.animalgarden.owl.setup.packets.onclient;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ShoulderCPacket(CompoundTag value, boolean left, String uuid) implements CustomPacketPayload {
    public static final Type<ShoulderCPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("animalgarden_owl", "shoulder-client"));

    /**
     * Fields are written and read in the order tag, flag, string; both ends share this codec, so
     * reordering the record components means reordering these pairs too.
     */
    public static final StreamCodec<ByteBuf, ShoulderCPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.COMPOUND_TAG,
            ShoulderCPacket::value,
            ByteBufCodecs.BOOL,
            ShoulderCPacket::left,
            ByteBufCodecs.STRING_UTF8,
            ShoulderCPacket::uuid,
            ShoulderCPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
