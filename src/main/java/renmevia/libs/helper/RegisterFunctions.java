/*
 * Static helpers that turn a mod id and a path into registry ids, then build tag keys, sound
 * events, entity types and spawn egg items from them. The two register methods only queue
 * suppliers on a DeferredRegister, and the entity type or item is built when that register fires.
 */
package renmevia.libs.helper;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RegisterFunctions {
    public static TagKey<DamageType> createDamageTypeTag(String modid, String name) {
        return TagKey.create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath(modid, name));
    }

    public static TagKey<Biome> createBiomeTag(String modid, String name) {
        return TagKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath(modid, name));
    }

    public static SoundEvent createVariableRangeEvent(String modid, String name) {
        // The sound's audible range grows with its volume instead of being fixed.
        return SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(modid, name));
    }

    public static <T extends Mob> RegistryObject<EntityType<T>> registerMob(DeferredRegister<EntityType<?>> entities, String modid, String name,
            EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        // The ResourceKey is built from modid, while the register files the entry under its own
        // namespace. modid must equal that namespace, or the built type's key and its registry id
        // differ.
        return entities.register(name, () -> EntityType.Builder.of(factory, category).sized(width, height)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(modid, name))));
    }

    public static RegistryObject<Item> registerSpawnEgg(DeferredRegister<Item> items, String modid, String name,
            RegistryObject<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor) {
        // The type goes in as the RegistryObject, a supplier, so the egg can refer to the entity
        // type before it is resolved. Both colours are packed RGB values.
        return items.register(name, () -> new ForgeSpawnEggItem(type, backgroundColor, highlightColor, new Item.Properties()));
    }
}
