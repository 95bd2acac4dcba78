// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

import java.util.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        // A repeated id replaces the old value; Minecraft's registry refuses duplicates.
        byId.put(id, value);
        return value;
    }

    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public Set<Identifier> keySet() { return byId.keySet(); }

    public Identifier getKey(T value) {
        return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null);
    }
}
