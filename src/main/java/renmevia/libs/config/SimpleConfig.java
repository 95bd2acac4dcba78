package renmevia.libs.config;

import net.minecraftforge.fml.loading.FMLPaths;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * A key=value config file in Forge's config folder. The file is written from the provider's
 * defaults when it is absent; a key that is missing or can't be read gives the caller's default.
 */
public class SimpleConfig {
    private final Properties values = new Properties();

    public static ConfigRequest of(String filename) {
        return new ConfigRequest(FMLPaths.CONFIGDIR.get().resolve(filename + ".properties"));
    }

    public int getOrDefault(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getOrDefault(String key, float defaultValue) {
        try {
            return Float.parseFloat(values.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static class ConfigRequest {
        private final Path file;
        private ModConfigProvider provider;

        private ConfigRequest(Path file) {
            this.file = file;
        }

        public ConfigRequest provider(ModConfigProvider provider) {
            this.provider = provider;
            return this;
        }

        public SimpleConfig request() {
            SimpleConfig config = new SimpleConfig();
            try {
                if (!Files.exists(file)) {
                    Files.writeString(file, provider.get());
                }
                try (Reader reader = Files.newBufferedReader(file)) {
                    config.values.load(reader);
                }
            } catch (IOException e) {
                // Every value then falls back to its default.
                System.err.println("Could not read config " + file + ": " + e);
            }
            return config;
        }
    }
}
