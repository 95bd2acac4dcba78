// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of((buf, value) -> new FriendlyByteBuf(buf).writeBoolean(value), buf -> new FriendlyByteBuf(buf).readBoolean());
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, value) -> new FriendlyByteBuf(buf).writeUtf(value), buf -> new FriendlyByteBuf(buf).readUtf());
    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((buf, value) -> new FriendlyByteBuf(buf).writeNbt(value), buf -> new FriendlyByteBuf(buf).readNbt());
}
