// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends EntityModel<AvatarRenderState> {
    /**
     * Looks up no child parts, unlike Minecraft's PlayerModel.
     */
    public PlayerModel(ModelPart root) { super(root); }
}
