/*
 * The mod's entry point: its constructor registers content on the mod bus group, then reads the
 * config file, then builds the network channel.
 */
package renmevia.animalgarden.owl;

import renmevia.animalgarden.owl.config.ModConfigs;
import renmevia.animalgarden.owl.setup.Networking;
import renmevia.animalgarden.owl.setup.Registrations;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("animalgarden_owl")
public class AnimalgardenOwl {
    public AnimalgardenOwl(FMLJavaModLoadingContext context) {
        Registrations.init(context.getModBusGroup());
        ModConfigs.registerConfigs();
        Networking.register();
    }
}
