// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import net.minecraft.world.level.storage.*;

import java.util.*;
import java.util.function.Function;

/**
 * Holds plain Java values, not tags, and serves as save input and output, unlike Minecraft.
 */
public class CompoundTag implements ValueInput, ValueOutput {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> keySet() { return values.keySet(); }
    public Object get(String key) { return values.get(key); }
    public boolean contains(String key) { return values.containsKey(key); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }
    public Optional<String> getString(String key) { return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty(); }
    public <T> Optional<T> read(String key, Function<Object, Optional<T>> codec) { return Optional.ofNullable(values.get(key)).flatMap(codec); }

    @Override
    public String toString() { return values.toString(); }
}
