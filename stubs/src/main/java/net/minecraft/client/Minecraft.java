// Stand-in for Minecraft's client: its level, own player, frame rate and entity renderers.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.*;

import java.util.*;

/**
 * Unlike the real client, which renders through an entity render dispatcher, this stub keeps its
 * own renderer map and draws entities in submit.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static int fps;
    private final Map<EntityType<?>, LivingEntityRenderer<?, ?, ?>> renderers = new HashMap<>();
    public ClientLevel level;
    public AbstractClientPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }

    public void createRenderers(EntityModelSet models, Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        renderers.put(EntityTypes.PLAYER, new AvatarRenderer<AbstractClientPlayer>(context, false));
    }

    @SuppressWarnings("unchecked")
    public void submit(LivingEntity entity, float partialTick, PoseStack poseStack, SubmitNodeCollector collector) {
        var renderer = (LivingEntityRenderer<LivingEntity, LivingEntityRenderState, ?>) renderers.get(entity.getType());
        LivingEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, partialTick);
        renderer.submit(state, poseStack, collector);
    }
}
