/*
 * Draws the owl mob. The game first calls createRenderState to get a reusable state. Each frame it
 * calls extractRenderState to copy entity data into that state, then uses the texture chosen by
 * getTextureLocation and the adult or baby model to draw. Flap values are interpolated between the
 * previous and current tick by partialTick, so wing motion stays smooth across frames drawn
 * between ticks.
 */
package renmevia.animalgarden.owl.mob.owl;

import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class ModMobRenderer extends AgeableMobRenderer<ModMob, ModMobRenderState, ModMobModel>
{
	public static final Identifier DEFAULT = Identifier.tryBuild("animalgarden_owl","textures/entity/owl/brown.png");
	public static final Identifier SNOWY = Identifier.tryBuild("animalgarden_owl","textures/entity/owl/snowy.png");


	public ModMobRenderer(EntityRendererProvider.Context context) {
		// The first model, from the adult layer, is used for grown owls and the second, from the
		// baby layer, for young ones; 0.3F is the shadow radius.
		super(context, new ModMobModel(context.bakeLayer(ModMobModel.LAYER_LOCATION)), new ModMobModel(context.bakeLayer(ModMobModel.BABY_LAYER_LOCATION)), 0.3F);
	}

	@Override
	public Identifier getTextureLocation(ModMobRenderState renderState) {
		// Only color 1 maps to the snowy texture; 0, negative or any other value falls back to
		// brown.
		if(renderState.owlColor == 1)
		{
			return SNOWY;

		}
		return DEFAULT;
	}

	@Override
	public ModMobRenderState createRenderState() {
		return new ModMobRenderState();
	}

	@Override
	public void extractRenderState(ModMob entity, ModMobRenderState renderState, float partialTick) {
		// The base call fills the inherited fields before the owl-specific ones below are written.
		super.extractRenderState(entity, renderState, partialTick);
		// lerp blends the previous-tick and current-tick values: with oFlap 1, flap 3 and
		// partialTick 0.25 the result is 1.5.
		float flap = Mth.lerp(partialTick, entity.oFlap, entity.flap);
		float flapSpeed = Mth.lerp(partialTick, entity.oFlapSpeed, entity.flapSpeed);
		// Since sine spans -1..1, flapAngle spans 0..2×speed; with sin(flap)=0 and flapSpeed=0.5 it is 0.5.
		renderState.flapAngle = (Mth.sin(flap) + 1.0F) * flapSpeed;
		renderState.pose = ModMobModel.getPose(entity);
		renderState.owlColor = entity.getColor();

		// copyFrom carries over each timeline's running state and start time, so the model plays
		// the animation the entity's logic started.
		renderState.dance1AnimationState.copyFrom(entity.dance1AnimationState);
		renderState.dance2AnimationState.copyFrom(entity.dance2AnimationState);
		renderState.flyAnimationState.copyFrom(entity.flyAnimationState);
		renderState.idleAnimationState.copyFrom(entity.idleAnimationState);
		renderState.walkAnimationState.copyFrom(entity.walkAnimationState);
		renderState.rotateHeadAnimationState.copyFrom(entity.rotateHeadAnimationState);
		renderState.winkAnimationState.copyFrom(entity.winkAnimationState);
		renderState.sitAnimationState.copyFrom(entity.sitAnimationState);
		renderState.partyBird = entity.isPartyParrot();
		renderState.isSitting = entity.isInSittingPose();
	}
	}
