package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;
import renmevia.animalgarden.owl.interfaces.IPlayer;
import renmevia.animalgarden.owl.layers.player.OwlOnShoulderLayer;
import renmevia.animalgarden.owl.setup.Registrations;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Attaches the shoulder-owl layer to the avatar renderer and fills owl data into each player's
 * render state.
 */
@Mixin(value = AvatarRenderer.class, remap = false)
public abstract class PlayerRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> implements IOwlOnShoulder {

    public PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Runs after the vanilla constructor, so the owl layer is appended after the vanilla layers.
     */
    @Inject(at = @At(value = "TAIL"), method = "<init>")
    public void PlayerRenderer(EntityRendererProvider.Context context, boolean slim, CallbackInfo ci) {
        this.addLayer(new OwlOnShoulderLayer(this, context.getModelSet()));
    }

    /**
     * Runs at TAIL so vanilla has already filled the state. Only players are handled, which
     * matches the layer's own player check.
     */
    @Inject(at = @At(value = "TAIL"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(AvatarlikeEntity player, AvatarRenderState knownHumanoidState, float partialTicks, CallbackInfo ci) {
        if (player.getType() == EntityTypes.PLAYER)
            this.getOwlOnShoulder((AbstractClientPlayer) (Object) player, knownHumanoidState);
    }

    /**
     * Copies each shoulder's tag into the state. Colour and baby flags change only when their keys
     * are present, but the on-shoulder flag is decided on every call.
     */
    private void getOwlOnShoulder(AbstractClientPlayer player, AvatarRenderState state) {
        Math.max(Minecraft.getInstance().getFps(), 1);
        // With no tag the flag is cleared. Animation states are copied only while a tag is
        // present.
        if (((IPlayer) player).getShoulderEntityLeft() != null) {
            CompoundTag compoundtag = ((IPlayer) player).getShoulderEntityLeft();
            // A missing or unknown id becomes null, which never matches the owl type.
            EntityType<?> entitytype = compoundtag.read("id", EntityType.CODEC).orElse(null);
            // Colour and Age are read before the type check, so they are stored even for a non-owl
            // entity. The layer ignores them because the flag is then false.
            if (compoundtag.contains("Color")) {
                ((IOwlOnShoulder) state).setLeftOwlColor(compoundtag.getIntOr("Color", 0));
            }
            // A negative Age marks a baby, for example -24000 gives true. Zero or a positive Age
            // means an adult.
            if (compoundtag.contains("Age")) {
                ((IOwlOnShoulder) state).setLeftBaby(compoundtag.getIntOr("Age", 0) < 0);
            }
            // Clears a flag left over from an earlier frame when the shoulder now holds a
            // different entity.
            if (entitytype != Registrations.MOB.get() && ((IOwlOnShoulder) state).getOwlOnLeftShoulder()) {
                ((IOwlOnShoulder) state).setOwlOnLeftShoulder(false);
            }
            if (entitytype == Registrations.MOB.get()) {
                boolean ownerMatches = BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.parse(compoundtag.getString("id").get()))
                        .filter(type -> type == Registrations.MOB.get())
                        .isPresent();
                if (ownerMatches) {
                    ((IOwlOnShoulder) state).setOwlOnLeftShoulder(true);
                } else {
                    ((IOwlOnShoulder) state).setOwlOnLeftShoulder(false);
                }
            }
            ((IOwlOnShoulder) state).getDanceAnimationStateLeft().copyFrom(((IOwlOnShoulder) player).getDanceAnimationStateLeft());
            ((IOwlOnShoulder) state).getRotateHeadAnimationStateLeft().copyFrom(((IOwlOnShoulder) player).getRotateHeadAnimationStateLeft());
            ((IOwlOnShoulder) state).getWinkAnimationStateLeft().copyFrom(((IOwlOnShoulder) player).getWinkAnimationStateLeft());
        } else {
            ((IOwlOnShoulder) state).setOwlOnLeftShoulder(false);
        }

        // The right shoulder follows exactly the same rules as the left.
        if (((IPlayer) player).getShoulderEntityRight() != null) {
            CompoundTag compoundtag1 = ((IPlayer) player).getShoulderEntityRight();
            EntityType<?> entitytype1 = compoundtag1.read("id", EntityType.CODEC).orElse(null);
            if (compoundtag1.contains("Color")) {
                ((IOwlOnShoulder) state).setRightOwlColor(compoundtag1.getIntOr("Color", 0));
            }
            if (compoundtag1.contains("Age")) {
                ((IOwlOnShoulder) state).setRightBaby(compoundtag1.getIntOr("Age", 0) < 0);
            }
            if (entitytype1 != Registrations.MOB.get() && ((IOwlOnShoulder) state).getOwlOnRightShoulder()) {
                ((IOwlOnShoulder) state).setOwlOnRightShoulder(false);
            }
            if (entitytype1 == Registrations.MOB.get()) {
                boolean ownerMatches = BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.parse(compoundtag1.getString("id").get()))
                        .filter(type -> type == Registrations.MOB.get())
                        .isPresent();
                if (ownerMatches) {
                    ((IOwlOnShoulder) state).setOwlOnRightShoulder(true);
                } else {
                    ((IOwlOnShoulder) state).setOwlOnRightShoulder(false);
                }
            }
            ((IOwlOnShoulder) state).getDanceAnimationStateRight().copyFrom(((IOwlOnShoulder) player).getDanceAnimationStateRight());
            ((IOwlOnShoulder) state).getRotateHeadAnimationStateRight().copyFrom(((IOwlOnShoulder) player).getRotateHeadAnimationStateRight());
            ((IOwlOnShoulder) state).getWinkAnimationStateRight().copyFrom(((IOwlOnShoulder) player).getWinkAnimationStateRight());
        } else {
            ((IOwlOnShoulder) state).setOwlOnRightShoulder(false);
        }
    }
}
