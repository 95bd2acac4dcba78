// Stand-in for Forge's mod loading: builds the @Mod classes in each folder with a META-INF/mods.toml, registers the
// client's @Mod.EventBusSubscriber classes, then posts the registries and the client's loading events.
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
import org.objectweb.asm.*;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class ModLoader {
    /** What the mods put in each creative tab. */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TAB_CONTENTS = new HashMap<>();
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        BusGroup modBus = new BusGroup();
        List<Class<?>> classes = findAnnotatedClasses();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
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

    /** Reads each class file without loading it, and loads those that carry a Mod annotation. */
    private static List<Class<?>> findAnnotatedClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()).getParent().getParent())) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    boolean[] annotated = {false};
                    reader.accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                            annotated[0] |= descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod");
                            return null;
                        }
                    }, ClassReader.SKIP_CODE);
                    if (annotated[0]) {
                        found.add(Class.forName(reader.getClassName().replace('/', '.')));
                    }
                }
            }
        }
        return found;
    }
}
