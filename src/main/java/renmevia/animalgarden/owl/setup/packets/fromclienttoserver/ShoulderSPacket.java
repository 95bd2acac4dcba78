/*
 * Client request for the shoulder tag of the player with a given UUID, on the chosen side. The
 * server answers only the sender, with a ShoulderCPacket holding that player's current left or
 * right tag.
 */
package renmevia.animalgarden.owl.setup.packets.fromclienttoserver;

import renmevia.animalgarden.owl.setup.Networking;
import renmevia.animalgarden.owl.setup.packets.fromservertoclient.ShoulderCPacket;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ShoulderSPacket {
    private boolean left;
    private UUID uuid;

    public ShoulderSPacket(FriendlyByteBuf buf) { //Server receiving packet
        // Fields are read in the same order toBytes writes them, boolean before UUID, so changing
        // one side alone breaks decoding.
        this.left = buf.readBoolean();
        this.uuid = buf.readUUID();
    }
    public ShoulderSPacket(boolean left, UUID uuid) { //Client sending packet
        this.left = left;
        this.uuid = uuid;
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.left);
        buf.writeUUID(this.uuid);
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if(!sender.level().isClientSide()) {
                ServerPlayer player = (ServerPlayer) sender.level().getPlayerByUUID(this.uuid);
                // No reply is sent when the UUID matches no player in the sender's level.
                if(player != null) {
                    Networking.sendToClient(new ShoulderCPacket(this.left ? player.getShoulderEntityLeft() : player.getShoulderEntityRight(), this.left, this.uuid), sender);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
