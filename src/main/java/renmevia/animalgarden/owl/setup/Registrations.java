/*
 * Declares the owl mod's registry entries under the animalgarden_owl namespace: four sound events,
 * the owl entity type and its spawn egg, plus a damage-type tag and a biome tag.
 * MOB_SPAWN_EGG_ITEM is declared after MOB because static fields initialize in text order and the
 * egg reads MOB when it is created. The tag keys only name the tags; their contents come from data
 * packs.
 */
package renmevia.animalgarden.owl.setup;

import renmevia.animalgarden.owl.mob.owl.ModMob;
import renmevia.libs.helper.RegisterFunctions;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registrations {

    //Deferred Register
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "animalgarden_owl");
    /**
     * SOUNDS, ENTITIES and ITEMS share one namespace, so every id registered below is prefixed
     * with animalgarden_owl.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "animalgarden_owl");
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "animalgarden_owl");

    public static void init(BusGroup modEventBus) {
        // Every static entry is already queued on its register by this point, since calling init
        // triggers class initialization before this body runs.
        ENTITIES.register(modEventBus);
        ITEMS.register(modEventBus);
        SOUNDS.register(modEventBus);
    }

    //Registry Objects

    //Tags
    //Damage
    public static final TagKey<DamageType> IMMUNITY = RegisterFunctions.createDamageTypeTag("animalgarden_owl", "immunity");

    //Biome Tag
    public static final TagKey<Biome> BIOMES_TAG = RegisterFunctions.createBiomeTag("animalgarden_owl", "mob");

    //Sounds
    //animalgarden_owl
    public static final RegistryObject<SoundEvent> IDLE = SOUNDS.register("entity.animalgarden_owl.idle", () -> RegisterFunctions.createVariableRangeEvent("animalgarden_owl", "entity.animalgarden_owl.idle"));
    /**
     * Like IDLE above, each sound is registered under the same path that it passes as its event
     * id.
     */
    public static final RegistryObject<SoundEvent> FLY = SOUNDS.register("entity.animalgarden_owl.fly", () -> RegisterFunctions.createVariableRangeEvent("animalgarden_owl", "entity.animalgarden_owl.fly"));
    public static final RegistryObject<SoundEvent> PECK = SOUNDS.register("entity.animalgarden_owl.peck", () -> RegisterFunctions.createVariableRangeEvent("animalgarden_owl", "entity.animalgarden_owl.peck"));
    public static final RegistryObject<SoundEvent> HURT = SOUNDS.register("entity.animalgarden_owl.hurt", () -> RegisterFunctions.createVariableRangeEvent("animalgarden_owl", "entity.animalgarden_owl.hurt"));

    //Mobs
    //animalgarden_owl
    public static final RegistryObject<EntityType<ModMob>> MOB = RegisterFunctions.registerMob(ENTITIES, "animalgarden_owl", "owl",
            ModMob::new, MobCategory.CREATURE, 0.45f, 0.6f);

    //Spawn Eggs
    //animalgarden_owl
    public static final RegistryObject<Item> MOB_SPAWN_EGG_ITEM = RegisterFunctions.registerSpawnEgg(ITEMS, "animalgarden_owl", "mob_spawn_egg", MOB, 0xdfd2cc, 0xaa755c);
}
