// Stand-in for the game's entry point: plays one player and an owl; arguments: owl colour and age.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.parrot.ShoulderRidingEntity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;

import java.util.*;
import java.util.stream.Stream;

public class Main {
    /**
     * The real Main has no openWorld. Here it reloads the mods and resets the client level and
     * player for each new world.
     */
    public static ServerLevel openWorld() throws Exception {
        ModLoader.load();
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().player = null;
        return new ServerLevel();
    }

    /**
     * Unlike the real main, which launches the game client, this one scripts a session: one
     * player, each spawn egg's mob tamed and ticked up to 200 times, then printed state.
     */
    public static void main(String[] args) throws Exception {
        ServerLevel level = openWorld();
        ServerPlayer player = new ServerPlayer(level, new GameProfile(new UUID(0, 1), "Player"));
        level.addNewPlayer(player);
        new ServerGamePacketListenerImpl(player);
        System.out.println("Registered: " + Stream.of(BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT)
                .flatMap(registry -> registry.keySet().stream()).filter(id -> !id.namespace().equals("minecraft")).toList());
        Class<?> configs = Class.forName("renmevia.animalgarden.owl.config.ModConfigs");
        for (String name : List.of("soundVolume", "WEIGHT", "MIN", "MAX")) {
            System.out.println("Config " + name + " = " + configs.getField(name).get(null));
        }
        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            if (BuiltInRegistries.ITEM.getOptional(id).get() instanceof ForgeSpawnEggItem egg) {
                Entity mob = egg.getType().create(level);
                CompoundTag data = new CompoundTag();
                data.putInt("Color", args.length > 0 ? Integer.parseInt(args[0]) : 0);
                data.putInt("Age", args.length > 1 ? Integer.parseInt(args[1]) : 0);
                mob.load(data);
                mob.setPos(0.3, 0, 0);
                ((ShoulderRidingEntity) mob).tame(player);
                level.addFreshEntity(mob);
                int ticks = 0;
                for (; mob.isAlive() && ticks < 200; ticks++) {
                    level.tick();
                }
                System.out.println("Spawned " + BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()) + " " + data + "; ticks: " + ticks + "; in the world: " + mob.isAlive());
            }
        }
        Object client = Minecraft.getInstance().player;
        for (String side : List.of("Left", "Right")) {
            System.out.println(side + " shoulder on the server: " + player.getClass().getMethod("getShoulderEntity" + side).invoke(player)
                    + "; on the client: " + client.getClass().getMethod("getShoulderEntity" + side).invoke(client));
        }
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Minecraft.getInstance().submit(Minecraft.getInstance().player, 0, new PoseStack(), collector);
        for (SubmitNodeCollector.Submitted submitted : collector.submitted) {
            System.out.printf("Player renderer submitted %s (scale %s) with %s at (%s, %s, %s)%n", submitted.model().getClass().getSimpleName(),
                    submitted.model().root().xScale, submitted.texture(), submitted.x(), submitted.y(), submitted.z());
        }
    }
}
