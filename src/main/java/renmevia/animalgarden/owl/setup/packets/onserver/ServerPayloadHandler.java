/*
 * Answers a client's request for one player's shoulder data. handleData runs playerChanged on the
 * server main thread with the sending player, and any failure disconnects that client.
 * playerChanged looks for the player with the requested UUID string in the sender's level. It
 * replies only to the sender, with a ShoulderCPacket holding that player's left or right shoulder
 * tag.
 */
package renmevia.animalgarden.owl.setup.packets.onserver;

import renmevia.animalgarden.owl.setup.Networking;
import renmevia.animalgarden.owl.setup.packets.onclient.ShoulderCPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler
{

    public static void handleData(final ShoulderSPacket data, final IPayloadContext context) {
        // Answer the request on the main thread; disconnect if that fails
        context.enqueueWork(() -> playerChanged(data, context.player()))
                .exceptionally(e -> {
                    context.disconnect(Component.translatable("animalgarden_owl.networking.failed.server", e.getMessage()));
                    return null;
                });
    }

    public static void playerChanged(ShoulderSPacket packet, Player sender)
    {
        if(sender.level() == null)
            return;

        // Only the logical server answers; on the client side the request is ignored.
        if(!sender.level().isClientSide())
        {
            // Only players in the sender's own level are searched, so a UUID belonging to a player
            // in another level gets no reply.
            for(Player player : sender.level().players())
            {
                if(player.getStringUUID().equals(packet.uuid()) && player != null)
                    Networking.sendToClient(new ShoulderCPacket(packet.left() ? ((ServerPlayer)player).getShoulderEntityLeft() : ((ServerPlayer)player).getShoulderEntityRight(), packet.left(), packet.uuid()), (ServerPlayer) sender);
            }
        }
    }
}
