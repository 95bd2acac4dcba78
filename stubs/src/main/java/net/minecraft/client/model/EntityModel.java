// Stand-in for Minecraft's EntityModel (with Model's members): a root part posed from a render state.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

public abstract class EntityModel<S extends EntityRenderState> {
    protected final ModelPart root;

    protected EntityModel(ModelPart root) { this.root = root; }
    public ModelPart root() { return root; }
    public final RenderType renderType(Identifier texture) { return new RenderType(texture); }
    public void setupAnim(S state) {}
}
