// Stand-in for Minecraft's FriendlyByteBuf.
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
    /**
     * Length is a four-byte int with no maximum check; Minecraft uses a VarInt prefix and a limit.
     */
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

    /**
     * Encodes keys and type-prefixed text, not binary NBT.
     */
    public void writeNbt(CompoundTag tag) {
        buf.writeInt(tag == null ? -1 : tag.keySet().size());
        for (String key : tag == null ? java.util.Set.<String>of() : tag.keySet()) {
            writeUtf(key);
            writeUtf((tag.get(key) instanceof Integer ? "I" : "S") + tag.get(key));
        }
    }

    public CompoundTag readNbt() {
        int size = buf.readInt();
        CompoundTag tag = size < 0 ? null : new CompoundTag();
        for (int i = 0; i < size; i++) {
            String key = readUtf(), value = readUtf();
            if (value.startsWith("I")) {
                tag.putInt(key, Integer.parseInt(value.substring(1)));
            } else {
                tag.putString(key, value.substring(1));
            }
        }
        return tag;
    }
}
