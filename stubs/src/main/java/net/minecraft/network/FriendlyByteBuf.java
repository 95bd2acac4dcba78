// Stand-in for Minecraft's FriendlyByteBuf, over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public UUID readUUID() { return new UUID(buf.readLong(), buf.readLong()); }
    public String readUtf() { return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(); }

    public void writeUUID(UUID id) {
        buf.writeLong(id.getMostSignificantBits());
        buf.writeLong(id.getLeastSignificantBits());
    }

    public void writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    /** A null tag is the count -1; each value is its key, an int flag, then the int or string. */
    public void writeNbt(CompoundTag tag) {
        buf.writeInt(tag == null ? -1 : tag.keySet().size());
        for (String key : tag == null ? java.util.Set.<String>of() : tag.keySet()) {
            writeUtf(key);
            writeBoolean(tag.get(key) instanceof Integer);
            if (tag.get(key) instanceof Integer number) {
                buf.writeInt(number);
            } else {
                writeUtf((String) tag.get(key));
            }
        }
    }

    public CompoundTag readNbt() {
        int size = buf.readInt();
        CompoundTag tag = size < 0 ? null : new CompoundTag();
        for (int i = 0; i < size; i++) {
            String key = readUtf();
            if (readBoolean()) {
                tag.putInt(key, buf.readInt());
            } else {
                tag.putString(key, readUtf());
            }
        }
        return tag;
    }
}
