/*
 * Declares setters that store a server player's left and right shoulder tags.
 */
package renmevia.animalgarden.owl.interfaces;

import net.minecraft.nbt.CompoundTag;

public interface IServerPlayer {
    void setShoulderMobEntityLeft(CompoundTag tag);

    void setShoulderMobEntityRight(CompoundTag tag);
}
