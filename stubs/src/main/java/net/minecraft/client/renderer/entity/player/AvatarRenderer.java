// Stand-in for Minecraft's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

public class AvatarRenderer<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {
    /**
     * The slim flag is ignored and the model has no parts.
     */
    public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) { super(context, new PlayerModel(new ModelPart(java.util.Map.of())), 0.5F); }
    @Override
    public AvatarRenderState createRenderState() { return new AvatarRenderState(); }
    @Override
    public Identifier getTextureLocation(AvatarRenderState state) { return Identifier.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png"); }

    @Override
    public void extractRenderState(AvatarlikeEntity entity, AvatarRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isCrouching = entity.isCrouching();
    }
}
