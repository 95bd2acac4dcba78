// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;

import java.util.*;

public record EntityModelSet(Map<ModelLayerLocation, LayerDefinition> layers) {
    public ModelPart bakeLayer(ModelLayerLocation location) {
        return Optional.ofNullable(layers.get(location)).orElseThrow(() -> new IllegalArgumentException("No model for layer " + location)).bakeRoot();
    }
}
