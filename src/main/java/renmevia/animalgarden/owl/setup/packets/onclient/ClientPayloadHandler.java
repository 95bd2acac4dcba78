/*
 * Applies a server reply about one player's shoulder data on the client. handleData runs
 * playerChanged on the main thread. playerChanged finds the player in the client level whose UUID
 * string matches the packet. It stores the tag on the left or right shoulder through IPlayer, then
 * stops both dance animation states through IOwlOnShoulder. Any exception thrown by that scheduled
 * work disconnects the client with a translated message that carries the exception text.
 */
package renmevia.animalgarden.owl.setup.packets.onclient;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;
import renmevia.animalgarden.owl.interfaces.IPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientPayloadHandler
{

    public static void handleData(final ShoulderCPacket data, final IPayloadContext context) {
        // Apply the data on the main thread; disconnect if that fails
        context.enqueueWork(() -> playerChanged(data))
                .exceptionally(e -> {
                    context.disconnect(Component.translatable("animalgarden_owl.networking.failed", e.getMessage()));
                    return null;
                });
    }

    public static void playerChanged(ShoulderCPacket packet)
    {
        // Nothing happens until a client level exists, or when the packet carries no tag.
        if(Minecraft.getInstance().level == null || packet.value() == null)
            return;

        for(Player target : Minecraft.getInstance().level.players())
        {
            if(target.getStringUUID().equals(packet.uuid()))
            {
                if(packet.left())
                    ((IPlayer)target).setShoulderEntityLeft(packet.value());
                else
                    ((IPlayer)target).setShoulderEntityRight(packet.value());

                // Both dances are stopped, not only the one on the updated side, so neither
                // animation is left running after any shoulder update.
                if(((IOwlOnShoulder)target).getDanceAnimationStateLeft().isStarted())
                    ((IOwlOnShoulder)target).getDanceAnimationStateLeft().stop();
                if(((IOwlOnShoulder)target).getDanceAnimationStateRight().isStarted())
                    ((IOwlOnShoulder)target).getDanceAnimationStateRight().stop();
            }
        }
    }
}
