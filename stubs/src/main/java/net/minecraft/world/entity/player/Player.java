// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.level.Level;

import java.util.Optional;

public abstract class Player extends Avatar {
    private final GameProfile gameProfile;
    private final Abilities abilities = new Abilities();
    private Optional<Parrot.Variant> shoulderParrotLeft = Optional.empty(), shoulderParrotRight = Optional.empty();

    public Player(Level level, GameProfile gameProfile) {
        super(EntityTypes.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.id());
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Fixed false here, unlike Minecraft, where it follows the game mode.
     */
    public boolean isSpectator() { return false; }
    public Optional<Parrot.Variant> getShoulderParrotLeft() { return shoulderParrotLeft; }
    protected void setShoulderParrotLeft(Optional<Parrot.Variant> variant) { shoulderParrotLeft = variant; }
    protected void setShoulderParrotRight(Optional<Parrot.Variant> variant) { shoulderParrotRight = variant; }

    protected static Optional<Parrot.Variant> extractParrotVariant(CompoundTag tag) {
        // Needs the exact string minecraft:parrot, while Minecraft resolves the id as an entity
        // type, so "parrot" also matches.
        return tag.getString("id").filter("minecraft:parrot"::equals).map(id -> Parrot.Variant.byId(tag.getIntOr("Variant", 0)));
    }
}
