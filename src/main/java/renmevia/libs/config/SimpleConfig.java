/*
 * Used in the order of, then provider, then request. After that, getOrDefault parses the loaded
 * Properties on each call and never writes anything back.
 */
package renmevia.libs.config;

import net.minecraftforge.fml.loading.FMLPaths;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Function;

/**
 * A key=value file in Forge's config folder, written from the provider's defaults when absent.
 */
public class SimpleConfig {
    private final Properties values = new Properties();
    private final Path file;
    private ModConfigProvider provider;

    private SimpleConfig(Path file) {
        this.file = file;
    }

    public static SimpleConfig of(String filename) {
        // Appends .properties to the given name, inside Forge's config directory.
        return new SimpleConfig(FMLPaths.CONFIGDIR.get().resolve(filename + ".properties"));
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    /**
     * When the file is absent, provider must already be set, or provider.get() throws a
     * NullPointerException. An existing file is never rewritten, so keys added to the provider
     * later are missing from it and read as their defaults.
     */
    public SimpleConfig request() {
        try {
            if (!Files.exists(file)) {
                Files.writeString(file, provider.get());
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                // Properties.load adds to what is already held, so on a reused instance a key
                // removed from the file keeps its earlier value.
                values.load(reader);
            }
        } catch (IOException e) {
            // Every value then falls back to its default.
            System.err.println("Could not read config " + file + ": " + e);
        }
        return this;
    }

    public int getOrDefault(String key, int defaultValue) {
        return read(key, Integer::parseInt, defaultValue);
    }

    public float getOrDefault(String key, float defaultValue) {
        return read(key, Float::parseFloat, defaultValue);
    }

    private <T> T read(String key, Function<String, T> parser, T defaultValue) {
        try {
            // A missing key becomes the empty string, which fails to parse like any bad text. In
            // the test, weight=many gives the default of 25, and "3.5" read as an int would also
            // fall back. Only NumberFormatException is caught.
            return parser.apply(values.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
