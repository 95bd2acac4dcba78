/*
 * Carries a shoulder entity's NBT, a side flag and a player UUID from server to client and applies
 * them there. handle queues playerChanged, which finds the matching player in the client level,
 * stores the tag on the chosen shoulder and stops both shoulder dance animations.
 */
package renmevia.animalgarden.owl.setup.packets.fromservertoclient;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;
import renmevia.animalgarden.owl.interfaces.IPlayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ShoulderCPacket {
    private CompoundTag value;
    private boolean left;
    private UUID uuid;

    /**
     * Reads the fields in the same order toBytes writes them, so reordering either side breaks
     * decoding.
     */
    public ShoulderCPacket(FriendlyByteBuf buf) {
        this.value = buf.readNbt();
        this.left = buf.readBoolean();
        this.uuid = buf.readUUID();
    }

    public ShoulderCPacket(CompoundTag value, boolean left, UUID uuid) {
        this.value = value;
        this.left = left;
        this.uuid = uuid;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeNbt(this.value);
        buf.writeBoolean(this.left);
        buf.writeUUID(this.uuid);
    }

    public void handle(final CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            if (ctx.isClientSide()) {
                playerChanged();
            }
        });
        // The packet is marked handled right away, while the shoulder update itself runs later in
        // the queued task.
        ctx.setPacketHandled(true);
    }

    public void playerChanged() {
        // Nothing is applied when no client level is loaded or the decoded tag is null.
        if (Minecraft.getInstance().level != null && this.value != null) {
            for (Player target : Minecraft.getInstance().level.players()) {
                if (target.getUUID().equals(uuid)) {
                    if (left) {
                        ((IPlayer) target).setShoulderEntityLeft(this.value);
                    } else {
                        ((IPlayer) target).setShoulderEntityRight(this.value);
                    }
                    // Both animations are stopped whichever shoulder changed.
                    if (((IOwlOnShoulder) target).getDanceAnimationStateLeft().isStarted()) {
                        ((IOwlOnShoulder) target).getDanceAnimationStateLeft().stop();
                    }
                    if (((IOwlOnShoulder) target).getDanceAnimationStateRight().isStarted()) {
                        ((IOwlOnShoulder) target).getDanceAnimationStateRight().stop();
                    }
                }
            }
        }
    }
}
