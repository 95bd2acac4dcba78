// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public record RenderType(net.minecraft.resources.Identifier texture) {
}
