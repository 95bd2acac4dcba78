// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.player.Player;

public class EntityTypes {
    /**
     * A null factory makes create throw here, whereas Minecraft's player type just returns null.
     */
    public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<Parrot> PARROT = register("parrot", EntityType.Builder.of(Parrot::new, MobCategory.CREATURE).sized(0.5F, 0.9F));

    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.fromNamespaceAndPath("minecraft", name), builder.build(null));
    }
}
