/*
 * Gathers config defaults both as key/value pairs and as properties-file text. Each entry becomes
 * a "# type" line followed by key=value, built from the value's toString; (sound_volume, 1.0F)
 * gives sound_volume=1.0. A repeated key is kept twice.
 */
package renmevia.libs.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();
    private final StringBuilder contents = new StringBuilder();

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String type) {
        configsList.add(keyValuePair);
        contents.append("# ").append(type).append('\n')
                .append(keyValuePair.getFirst()).append('=').append(keyValuePair.getSecond()).append('\n');
    }

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }

    public String get() {
        return contents.toString();
    }
}
