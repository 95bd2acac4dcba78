// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new net.minecraft.client.model.geom.PartPose(0, 0, 0));
    /**
     * Minecraft's meshes keep no scale field.
     */
    float scale = 1;

    public PartDefinition getRoot() { return root; }
}
