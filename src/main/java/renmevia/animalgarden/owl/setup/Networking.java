/*
 * Sets up one Forge SimpleChannel for the shoulder messages. register builds the channel and adds
 * one server-to-client and one client-to-server message, each with its decoder, encoder and
 * handler. sendToClient delivers a single message to a single player. INSTANCE stays null until
 * register has run, so every send must come after it.
 */
package renmevia.animalgarden.owl.setup;

import renmevia.animalgarden.owl.setup.packets.fromclienttoserver.ShoulderSPacket;
import renmevia.animalgarden.owl.setup.packets.fromservertoclient.ShoulderCPacket;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class Networking {
    public static SimpleChannel INSTANCE;

    public static void register() {
        // Forge numbers messages in the order they are added, so both sides must make these
        // additions in this same order.
        INSTANCE = ChannelBuilder.named(Identifier.fromNamespaceAndPath("animalgarden_owl", "main")).simpleChannel();
        // consumerNetworkThread runs each handle on the network thread, not on the game thread.
        INSTANCE.messageBuilder(ShoulderCPacket.class, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ShoulderCPacket::new)
                .encoder(ShoulderCPacket::toBytes)
                .consumerNetworkThread(ShoulderCPacket::handle)
                .add();
        INSTANCE.messageBuilder(ShoulderSPacket.class, NetworkDirection.PLAY_TO_SERVER)
                .decoder(ShoulderSPacket::new)
                .encoder(ShoulderSPacket::toBytes)
                .consumerNetworkThread(ShoulderSPacket::handle)
                .add();
    }

    // Any message, as the channel takes, so the NeoForge handler compiles too.
    public static void sendToClient(Object message, ServerPlayer player) {
        INSTANCE.send(message, PacketDistributor.PLAYER.with(player));
    }
}
