/*
 * Declares read and write access to a player's left and right shoulder-entity tags.
 */
package renmevia.animalgarden.owl.interfaces;

import net.minecraft.nbt.CompoundTag;

public interface IPlayer {
    CompoundTag getShoulderEntityLeft();

    CompoundTag getShoulderEntityRight();

    void setShoulderEntityLeft(CompoundTag tag);

    void setShoulderEntityRight(CompoundTag tag);
}
