/*
 * Client-side event listeners for the owl mod. They tie the registered owl entity type to its
 * renderer and supply the geometry for the adult and baby model layers that the renderer bakes.
 * They also add the owl spawn egg to the spawn-egg creative tab.
 */
package renmevia.animalgarden.owl.setup;

import renmevia.animalgarden.owl.mob.owl.ModMobModel;
import renmevia.animalgarden.owl.mob.owl.ModMobRenderer;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "animalgarden_owl", value = Dist.CLIENT)
public class ClientInit
{
    @SubscribeEvent
    public static void registerEntityRenderer(EntityRenderersEvent.RegisterRenderers event) {
        // The factory receives the baking context. The renderer it builds bakes both layers
        // registered in registerLayerDefinitions, so those definitions must exist.
        event.registerEntityRenderer(Registrations.MOB.get(), context -> {
           return new ModMobRenderer(context);
        });

    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
        // The baby layer reuses the adult mesh rescaled by BABY_TRANSFORMER, so changes in
        // createBodyLayer apply to both sizes.
        event.registerLayerDefinition(ModMobModel.BABY_LAYER_LOCATION, () -> {
            return ModMobModel.createBodyLayer().apply(ModMobModel.BABY_TRANSFORMER);
        });
    }

    @SubscribeEvent
    public static void registerCreativeModeTab(BuildCreativeModeTabContentsEvent event) {
        // Only the spawn-egg tab receives the egg; events for other tabs add nothing.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(Registrations.MOB_SPAWN_EGG_ITEM.get());
        }

    }
}
