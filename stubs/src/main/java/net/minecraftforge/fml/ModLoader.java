// Stand-in for Forge's mod loading: builds the @Mod classes, registers client subscribers, posts the events.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class ModLoader {
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TAB_CONTENTS = new HashMap<>();
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        BusGroup modBus = new BusGroup();
        for (Class<?> type : findAnnotatedClasses()) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        // Forge posts a RegisterEvent for each registry, while here the registries themselves are
        // posted, sounds first, then entity types, then items.
        List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM).forEach(modBus::post);
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        Minecraft.getInstance().createRenderers(new EntityModelSet(layers.layers), renderers.providers);
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            TAB_CONTENTS.put(tab, new ArrayList<>());
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, TAB_CONTENTS.get(tab)));
        }
    }

    private static List<Class<?>> findAnnotatedClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                    // Classes are found by searching their raw bytes for the Mod descriptor,
                    // unlike Forge's annotation scan.
                    if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                        String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                        found.add(Class.forName(name.substring(0, name.length() - 6)));
                    }
                }
            }
        }
        return found;
    }
}
