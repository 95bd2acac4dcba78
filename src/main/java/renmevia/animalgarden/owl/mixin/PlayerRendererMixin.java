/*
 * Hooks the avatar renderer so players can show owls on their shoulders. The constructor hook adds
 * an OwlOnShoulderLayer. The extraction hook runs after vanilla has filled the render state and
 * copies each shoulder entity's saved data into the state through IOwlOnShoulder. For each
 * shoulder it reads the tag the player exposes through IPlayer, decodes the entity type, color and
 * age, sets the owl flag only for the registered owl type, and copies the player's animation
 * states so the layer can replay them.
 */
package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IOwlOnShoulder;
import renmevia.animalgarden.owl.interfaces.IPlayer;
import renmevia.animalgarden.owl.layers.player.OwlOnShoulderLayer;
import renmevia.animalgarden.owl.setup.Registrations;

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

@Mixin(value = AvatarRenderer.class, remap = false)
public abstract class PlayerRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> implements IOwlOnShoulder {

    public PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Injected at TAIL, so the owl layer is appended after the vanilla layers the constructor has
     * already added.
     */
    @Inject(at = @At(value = "TAIL"), method = "<init>")
    public void addOwlLayer(EntityRendererProvider.Context context, boolean slim, CallbackInfo ci) {
        this.addLayer(new OwlOnShoulderLayer(this, context.getModelSet()));
    }

    /**
     * Running at TAIL means the state's vanilla fields are already set. Only the player entity
     * type is cast to AbstractClientPlayer and processed.
     */
    @Inject(at = @At(value = "TAIL"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(AvatarlikeEntity player, AvatarRenderState state, float partialTicks, CallbackInfo ci) {
        if (player.getType() == EntityTypes.PLAYER)
            this.extractOwlOnShoulder((AbstractClientPlayer) player, state);
    }

    private void extractOwlOnShoulder(AbstractClientPlayer player, AvatarRenderState state) {
        // For any occupied shoulder, owl or not, animation states are copied from the player. An
        // empty shoulder only clears the flag and leaves color, age and animation states as they
        // were.
        if (((IPlayer) player).getShoulderEntityLeft() != null) {
            CompoundTag leftTag = ((IPlayer) player).getShoulderEntityLeft();
            // Decodes the saved id through the entity type codec. A missing or unrecognised id
            // yields null, which never equals the owl type.
            EntityType<?> leftType = leftTag.read("id", EntityType.CODEC).orElse(null);
            // Color and Age are written only when their keys exist; otherwise the state keeps
            // whatever value it already held.
            if (leftTag.contains("Color")) {
                ((IOwlOnShoulder) state).setLeftOwlColor(leftTag.getIntOr("Color", 0));
            }
            // A negative Age marks a baby: -24000 gives true and 0 gives false.
            if (leftTag.contains("Age")) {
                ((IOwlOnShoulder) state).setLeftBaby(leftTag.getIntOr("Age", 0) < 0);
            }
            // Clears an already-set flag when the shoulder holds some other entity type.
            if (leftType != Registrations.MOB.get() && ((IOwlOnShoulder) state).getOwlOnLeftShoulder()) {
                ((IOwlOnShoulder) state).setOwlOnLeftShoulder(false);
            }
            if (leftType == Registrations.MOB.get()) {
                // Resolves the id string again through the entity type registry and sets the flag
                // to whether it maps to the owl type.
                boolean isOwl = BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.parse(leftTag.getString("id").get()))
                        .filter(type -> type == Registrations.MOB.get())
                        .isPresent();
                if (isOwl) {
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

        // The right shoulder repeats the left-shoulder steps with its own tag, fields and
        // animation states.
        if (((IPlayer) player).getShoulderEntityRight() != null) {
            CompoundTag rightTag = ((IPlayer) player).getShoulderEntityRight();
            EntityType<?> rightType = rightTag.read("id", EntityType.CODEC).orElse(null);
            if (rightTag.contains("Color")) {
                ((IOwlOnShoulder) state).setRightOwlColor(rightTag.getIntOr("Color", 0));
            }
            if (rightTag.contains("Age")) {
                ((IOwlOnShoulder) state).setRightBaby(rightTag.getIntOr("Age", 0) < 0);
            }
            if (rightType != Registrations.MOB.get() && ((IOwlOnShoulder) state).getOwlOnRightShoulder()) {
                ((IOwlOnShoulder) state).setOwlOnRightShoulder(false);
            }
            if (rightType == Registrations.MOB.get()) {
                boolean isOwl = BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.parse(rightTag.getString("id").get()))
                        .filter(type -> type == Registrations.MOB.get())
                        .isPresent();
                if (isOwl) {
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
