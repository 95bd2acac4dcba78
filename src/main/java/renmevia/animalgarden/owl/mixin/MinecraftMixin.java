/*
 * Adds IMinecraft to Minecraft, returning its private static fps field from getFps.
 */
package renmevia.animalgarden.owl.mixin;

import renmevia.animalgarden.owl.interfaces.IMinecraft;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Minecraft.class)
public class MinecraftMixin implements IMinecraft {

    /**
     * Shadow binds to Minecraft's own field, so the name must match.
     */
    @Shadow
    private static int fps; //current FPS

    @Override
    public int getFps()
    {
        return fps;
    }
}
