/*
 * The client-side owl model, built from four cubes (body, head and two wings) under one root.
 * createBodyLayer defines the cubes, and the constructor looks up three of them by name. setupAnim
 * moves the root and those parts each frame from the render state's pose, look angles, age and
 * flap angle. getPose turns a live owl's flags into the Pose value that the render state carries.
 */
package renmevia.animalgarden.owl.mob.owl;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * The owl's model: placeholder cubes, placed by pose, flap and look angles (keyframes are art).
 */
public class ModMobModel extends EntityModel<ModMobRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("animalgarden_owl", "owl"), "main");
    /**
     * Baby owls use their own layer id. BABY_TRANSFORMER scales a mesh to half size, which matches
     * the 0.5 root scale the tests expect for babies.
     */
    public static final ModelLayerLocation BABY_LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("animalgarden_owl", "owl_baby"), "main");
    public static final MeshTransformer BABY_TRANSFORMER = MeshTransformer.scaling(0.5F);

    private final ModelPart head;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    /**
     * These names must match createBodyLayer's. ModelPart.getChild throws on an unknown name, so
     * renaming a part there breaks model creation.
     */
    public ModMobModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Body and head share the pivot at y 15, so the head turns about the top of the body. Each
        // wing hangs from y 15.5 at x plus or minus 3, the body's side faces, and its box grows
        // outwards from there.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 0.0F, -2.5F, 6.0F, 7.0F, 5.0F), PartPose.offset(0.0F, 15.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 12).addBox(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F), PartPose.offset(0.0F, 15.0F, 0.0F));
        root.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(22, 0).addBox(0.0F, 0.0F, -2.0F, 1.0F, 6.0F, 4.0F), PartPose.offset(3.0F, 15.5F, 0.0F));
        root.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(22, 10).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 6.0F, 4.0F), PartPose.offset(-3.0F, 15.5F, 0.0F));
        // Every texture offset must fit this 32 by 32 texture. A 1x6x4 wing unwraps to 10 by 10
        // pixels, so both wings, placed at x 22, end exactly at the right edge.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(ModMobRenderState state) {
        super.setupAnim(state);
        // Sitting and riding a shoulder lower the whole owl.
        this.root().y = state.pose == Pose.SITTING || state.pose == Pose.ON_SHOULDER ? 1.9F : 0.0F;
        // Look angles arrive in degrees, while parts take radians.
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;
        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        // While partying, the head rocks sideways by up to 0.3 radians, one full swing every
        // 2π/0.4, about 15.7 ticks.
        this.head.zRot = state.pose == Pose.PARTY ? Mth.sin(state.ageInTicks * 0.4F) * 0.3F : 0.0F;
        // A fixed 0.0873 rad (about 5°) spread, mirrored for each wing, plus the flap angle. The
        // render test expects flapAngle to be (sin(oFlap)+1)*oFlapSpeed, so with oFlapSpeed 1 and
        // oFlap 0 the left wing sits at -1.0873.
        this.leftWing.zRot = -0.0873F - state.flapAngle;
        this.rightWing.zRot = 0.0873F + state.flapAngle;
    }

    public static Pose getPose(ModMob mob) {
        // Checked in priority order: a partying owl reports PARTY even while sitting. ON_SHOULDER
        // is never returned here.
        if (mob.isPartyParrot()) {
            return Pose.PARTY;
        } else if (mob.isInSittingPose()) {
            return Pose.SITTING;
        }
        return mob.onGround() ? Pose.STANDING : Pose.FLYING;
    }

    public enum Pose {
        FLYING, STANDING, SITTING, PARTY, ON_SHOULDER
    }
}
