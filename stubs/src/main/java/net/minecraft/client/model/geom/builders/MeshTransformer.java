// Stand-in for Minecraft's MeshTransformer.
package net.minecraft.client.model.geom.builders;

public interface MeshTransformer {
    MeshDefinition apply(MeshDefinition mesh);

    static MeshTransformer scaling(float scale) {
        return mesh -> {
            // Mutates and returns the same mesh, rather than building a transformed one.
            mesh.scale *= scale;
            return mesh;
        };
    }
}
