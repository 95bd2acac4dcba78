// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;

import java.util.*;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        // A repeated name overwrites the earlier supplier here, while Forge throws on duplicates.
        entries.put(id, supplier);
        return new RegistryObject<>(id, registry);
    }

    public void register(BusGroup bus) {
        // Fires when the registry object itself is posted, not on a RegisterEvent as in Forge.
        bus.addListener(Registry.class, posted -> {
            if (posted == registry) {
                entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
            }
        });
    }
}
