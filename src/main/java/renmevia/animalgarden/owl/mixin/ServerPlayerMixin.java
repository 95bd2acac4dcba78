/*
 * Adds shoulder syncing to ServerPlayer. After the game sets either shoulder tag, a
 * ShoulderCPacket is sent to every player in the same level, carrying the tag, the side and this
 * player's UUID. If the player has no connection yet, the packet is parked in leftPacket or
 * rightPacket instead. The end of each tick then sends and clears any parked packet once a
 * connection exists. The IServerPlayer setters write the shadowed shoulder fields directly.
 */
package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IServerPlayer;
import renmevia.animalgarden.owl.setup.DelayedPacket;
import renmevia.animalgarden.owl.setup.Networking;
import renmevia.animalgarden.owl.setup.packets.fromservertoclient.ShoulderCPacket;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ServerPlayer.class, remap = false)
public abstract class ServerPlayerMixin extends Player implements IServerPlayer {

    @Shadow
    private CompoundTag shoulderEntityLeft;

    @Shadow
    private CompoundTag shoulderEntityRight;

    @Shadow
    public ServerGamePacketListenerImpl connection;

    public ServerPlayerMixin(Level level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    boolean isLeftOwlLoaded = true;
    boolean isRightOwlLoaded = true;

    /**
     * These hold the pending packet for each shoulder and are null when nothing is waiting; they
     * are set only while connection is null.
     */
    DelayedPacket leftPacket;
    DelayedPacket rightPacket;

    ////////////////////////////// SERVER PLAYER ANIMALGARDEN_OWL ///////////////////////////////////////

    @Inject(at = @At(value = "TAIL"), method = "setShoulderEntityLeft", cancellable = true)
    public void setShoulderEntityLeft(CompoundTag tag, CallbackInfo ci) {
        // With a connection the change is broadcast at once, and this player receives it too,
        // because the loop covers every player in the level.
        if(this.connection != null) {
            for (Player player : this.level().players()) {
                Networking.sendToClient(new ShoulderCPacket(tag, true, this.getUUID()), (ServerPlayer) player);
            }
        } else {
            // Only the latest change held per shoulder is kept, so the first tick sends the current tag.
            leftPacket = new DelayedPacket(new ShoulderCPacket(tag, true, this.getUUID()), (ServerPlayer) (Object) this);
        }
    }
    @Inject(at = @At(value = "TAIL"), method = "setShoulderEntityRight", cancellable = true)
    public void setShoulderEntityRight(CompoundTag tag, CallbackInfo ci) {
        if(this.connection != null) {
            for (Player player : this.level().players()) {
                Networking.sendToClient(new ShoulderCPacket(tag, false, this.getUUID()), (ServerPlayer) player);
            }
        } else {
            rightPacket = new DelayedPacket(new ShoulderCPacket(tag, false, this.getUUID()), (ServerPlayer) (Object) this);
        }
    }

    @Inject(at = @At(value = "TAIL"), method = "tick", cancellable = true)
    public void tick(CallbackInfo ci) {
        // Parked packets wait across ticks until connection is set.
        if(this.connection != null) {
            if(leftPacket != null) {
                for (Player player : this.level().players()) {
                    Networking.sendToClient(leftPacket.packet(), (ServerPlayer) player);
                }
                // Each parked packet is sent once and then cleared, so later ticks do not resend
                // it.
                leftPacket = null;
            }
            if(rightPacket != null) {
                for (Player player : this.level().players()) {
                    Networking.sendToClient(rightPacket.packet(), (ServerPlayer) player);
                }
                rightPacket = null;
            }
        }

    }

    @Override
    public void setShoulderMobEntityLeft(CompoundTag tag) {
        // This writes the field directly rather than calling setShoulderEntityLeft, so the
        // injected broadcast above does not run for this write. The parrot variant is also updated
        // from the tag.
        this.shoulderEntityLeft = tag;
        this.setShoulderParrotLeft(extractParrotVariant(tag));
    }

    @Override
    public void setShoulderMobEntityRight(CompoundTag tag) {
        // Same as the left setter, but for the right shoulder.
        this.shoulderEntityRight = tag;
        this.setShoulderParrotRight(extractParrotVariant(tag));
    }
}
