// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

import java.util.function.Supplier;

/**
 * Each get looks the id up in the registry again, whereas Forge's RegistryObject returns a value
 * it caches when the registry updates.
 */
public record RegistryObject<T>(Identifier id, Registry<? super T> registry) implements Supplier<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.getOptional(id).orElseThrow(() -> new NullPointerException("Registry Object not present: " + id)); }
}
