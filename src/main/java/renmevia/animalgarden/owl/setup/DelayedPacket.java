/*
 * Pairs a shoulder packet with the server player it was queued for.
 */
package renmevia.animalgarden.owl.setup;

import renmevia.animalgarden.owl.setup.packets.fromservertoclient.ShoulderCPacket;

import net.minecraft.server.level.ServerPlayer;

public record DelayedPacket(ShoulderCPacket packet, ServerPlayer player) {
}
