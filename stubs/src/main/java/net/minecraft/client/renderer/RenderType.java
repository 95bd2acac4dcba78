// Stand-in for Minecraft's RenderType: only its texture.
package net.minecraft.client.renderer;

public record RenderType(net.minecraft.resources.Identifier texture) {
}
