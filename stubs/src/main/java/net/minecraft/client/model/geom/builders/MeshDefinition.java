// Stand-in for Minecraft's MeshDefinition: a root part and the scale it is baked at.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new net.minecraft.client.model.geom.PartPose(0, 0, 0));
    float scale = 1;

    public PartDefinition getRoot() { return root; }
}
