/*
 * Builds the owl mod's config once at startup and exposes its values as static fields.
 * registerConfigs fills a ModConfigProvider with four keys and their defaults, builds the
 * SimpleConfig named animalgarden_owlconfig from it, and then copies each stored value into
 * soundVolume, WEIGHT, MIN and MAX.
 */
package renmevia.animalgarden.owl.config;

import renmevia.libs.config.ModConfigProvider;
import renmevia.libs.config.SimpleConfig;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    //Variables
    public static int WEIGHT_DEFAULT = 25;
    public static float soundVolume_DEFAULT = 1;
    /**
     * WEIGHT, MIN and MAX stay 0 until registerConfigs has run, while soundVolume starts at its
     * default of 1.
     */
    public static int WEIGHT;
    public static int MIN;
    public static int MAX;
    public static float soundVolume = soundVolume_DEFAULT;

    //Registers the config and all the config options
    public static void registerConfigs() {
        configs = new ModConfigProvider();
        createConfigs();

        // createConfigs runs first so the provider already holds every key and default when
        // request builds the config.
        CONFIG = SimpleConfig.of("animalgarden_owlconfig").provider(configs).request();

        assignConfigs();
    }

    private static void createConfigs() {
        configs.addKeyValuePair(new Pair<>("sound_volume", soundVolume_DEFAULT), "float");
        configs.addKeyValuePair(new Pair<>("animalgarden_owl.weight", WEIGHT_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_owl.min", 1), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_owl.max", 2), "int");
    }
    //Assign config
    private static void assignConfigs() {
        soundVolume = CONFIG.getOrDefault("sound_volume", soundVolume_DEFAULT);
        WEIGHT = CONFIG.getOrDefault("animalgarden_owl.weight", WEIGHT_DEFAULT);
        MIN = CONFIG.getOrDefault("animalgarden_owl.min", 1);
        MAX = CONFIG.getOrDefault("animalgarden_owl.max", 2);
        
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
