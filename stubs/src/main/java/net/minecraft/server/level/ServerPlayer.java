// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private CompoundTag shoulderEntityLeft, shoulderEntityRight;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) { super(level, gameProfile); }
    @Override
    public void tick() { super.tick(); }
    @Override
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public CompoundTag getShoulderEntityLeft() { return shoulderEntityLeft; }
    public CompoundTag getShoulderEntityRight() { return shoulderEntityRight; }

    /**
     * Skips the riding, on-ground, water and powder-snow checks Minecraft makes before seating a
     * shoulder entity.
     */
    public boolean setEntityOnShoulder(CompoundTag tag) {
        if (shoulderEntityLeft == null) {
            setShoulderEntityLeft(tag);
        } else if (shoulderEntityRight == null) {
            setShoulderEntityRight(tag);
        } else {
            return false;
        }
        return true;
    }

    public void setShoulderEntityLeft(CompoundTag tag) {
        shoulderEntityLeft = tag;
        setShoulderParrotLeft(extractParrotVariant(tag));
    }

    public void setShoulderEntityRight(CompoundTag tag) {
        shoulderEntityRight = tag;
        setShoulderParrotRight(extractParrotVariant(tag));
    }
}
