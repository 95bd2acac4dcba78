// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

import java.util.*;

public class PartDefinition {
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new HashMap<>();

    PartDefinition(PartPose pose) { this.pose = pose; }

    /**
     * The cubes argument is ignored and only the pose is kept, unlike Minecraft, which stores the
     * cubes.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        children.put(name, new PartDefinition(pose));
        return children.get(name);
    }

    ModelPart bake(float scale) {
        Map<String, ModelPart> parts = new HashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake(1)));
        ModelPart part = new ModelPart(parts);
        part.x = pose.x();
        part.y = pose.y();
        part.z = pose.z();
        part.xScale = part.yScale = part.zScale = scale;
        return part;
    }
}
