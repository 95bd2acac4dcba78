/*
 * JUnit tests that run the mod through the game's start-up path. Each test object opens a world
 * with Main.openWorld, which loads the mods. Helpers join players, spawn owls from saved tags,
 * tick the server level and render entities through the client instance. The tests cover
 * registration, the config file round trip, owl colour, flapping, poses and sound, rendering,
 * shoulder landing and what stops it, and the shoulder packets in both directions. Several checks
 * read the client's copy of a player, so they pass only once the server-to-client packets have
 * arrived.
 */
package renmevia.animalgarden.owl;

import renmevia.animalgarden.owl.config.ModConfigs;
import renmevia.animalgarden.owl.interfaces.*;
import renmevia.animalgarden.owl.mob.owl.*;
import renmevia.animalgarden.owl.setup.*;
import renmevia.animalgarden.owl.setup.packets.fromclienttoserver.*;
import renmevia.animalgarden.owl.setup.packets.fromservertoclient.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.SubmitNodeCollector.Submitted;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The mod's jobs, through the host as the start runs it. */
class OwlModTest {
    /**
     * JUnit makes a new instance for each test, so each test starts in a freshly opened world,
     * with the client level replaced and the client player cleared.
     */
    ServerLevel level = Main.openWorld();

    OwlModTest() throws Exception {}

    /**
     * With connect false, the player has no packet listener, and nothing reaches its client until
     * one is built. The listener is not kept here; tests read it back as player.connection, which
     * its constructor sets.
     */
    ServerPlayer join(boolean connect) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "player"));
        level.addNewPlayer(player);
        if (connect) {
            new ServerGamePacketListenerImpl(player);
        }
        return player;
    }

    ModMob owl(int color, int age, ServerPlayer owner) {
        ModMob owl = Registrations.MOB.get().create(level);
        // Loading before taming lets the tag's Color replace the random colour and its Age set the
        // growth stage. A negative Age such as -24000 makes a baby.
        owl.load(tag("animalgarden_owl:owl", color, age));
        owl.tame(owner);
        level.addFreshEntity(owl);
        return owl;
    }

    /**
     * Holds only the id and the two keys the owl reads. With a parrot id, it serves as a parrot
     * shoulder tag.
     */
    static CompoundTag tag(String id, int color, int age) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", id);
        tag.putInt("Color", color);
        tag.putInt("Age", age);
        return tag;
    }

    /**
     * Finds the player in the client world by UUID, so it shows only what packets have delivered
     * there.
     */
    static IPlayer onClient(ServerPlayer player) {
        return (IPlayer) Minecraft.getInstance().level.getPlayerByUUID(player.getUUID());
    }

    /**
     * Draws at partial tick 0 and returns what was submitted, in order. For a player, entry 0 is
     * the player itself and any shoulder owls follow.
     */
    static List<Submitted> render(LivingEntity entity) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Minecraft.getInstance().submit(entity, 0, new PoseStack(), collector);
        return collector.submitted;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void startRegistersTheOwlItsSoundsAndItsEggInTheSpawnEggsTabOnly() {
        assertEquals("[owl, mob_spawn_egg, entity.animalgarden_owl.idle, entity.animalgarden_owl.fly, entity.animalgarden_owl.peck, entity.animalgarden_owl.hurt]",
                Stream.of(BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT).flatMap(registry -> registry.keySet().stream())
                        .filter(id -> id.namespace().equals("animalgarden_owl")).map(Identifier::path).toList().toString());
        assertSame(Registrations.MOB.get(), ((net.minecraftforge.common.ForgeSpawnEggItem) Registrations.MOB_SPAWN_EGG_ITEM.get()).getType());
        // The egg must appear in the spawn eggs tab, and the building blocks tab must stay empty.
        assertEquals(List.of(List.of(Registrations.MOB_SPAWN_EGG_ITEM.get()), List.of()), List.of(ModLoader.TAB_CONTENTS.get(CreativeModeTabs.SPAWN_EGGS), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.BUILDING_BLOCKS)));
    }

    @Test
    void configIsWrittenWithDefaultsThenReadWithFallbacks() throws Exception {
        Path file = Path.of("config/animalgarden_owlconfig.properties");
        // Deleting the file first makes registerConfigs write the defaults.
        Files.deleteIfExists(file);
        ModConfigs.registerConfigs();
        assertTrue(Files.readAllLines(file).containsAll(List.of("sound_volume=1.0", "animalgarden_owl.weight=25", "animalgarden_owl.min=1", "animalgarden_owl.max=2")));
        // A bad weight, a changed minimum and no max line: 0.5 and 3 are read from the file, while
        // 25 and 2 come from the defaults.
        Files.writeString(file, "sound_volume=0.5\nanimalgarden_owl.weight=many\nanimalgarden_owl.min=3\n");
        ModConfigs.registerConfigs();
        // The file is removed before the asserts, so a failing assert leaves no edited file
        // behind. The last registerConfigs rewrites the defaults and resets the shared statics for
        // later tests.
        Files.delete(file);
        assertEquals(List.of(0.5F, 25, 3, 2), List.of(ModConfigs.soundVolume, ModConfigs.WEIGHT, ModConfigs.MIN, ModConfigs.MAX));
        ModConfigs.registerConfigs();
    }

    @Test
    void owlHasAColourFlapsPosesPlaysItsSoundAndNeverImitates() {
        // The loaded owl's colour is offset by 10 to keep it apart from the random ones. 11 proves
        // the saved 1 survived loading, and 0 and 1 prove that twenty new owls drew both colours.
        // The chance of failing this way is about two in a million.
        Set<Integer> colors = new HashSet<>(List.of(owl(1, 0, null).getColor() + 10));
        for (int i = 0; i < 20; i++) {
            colors.add(Registrations.MOB.get().create(level).getColor());
        }
        assertEquals(Set.of(0, 1, 11), colors);
        ModMob owl = owl(0, 0, null);
        // One airborne tick takes flapSpeed from 0 to 1 and flap from 0 to 1.8.
        tick(1);
        assertTrue(owl.flapSpeed > 0 && owl.flap > owl.oFlap);
        assertEquals(ModMobModel.Pose.FLYING, ModMobModel.getPose(owl));
        // Each flag set from here on outranks the one before it in getPose.
        owl.setOnGround(true);
        assertEquals(ModMobModel.Pose.STANDING, ModMobModel.getPose(owl));
        owl.setInSittingPose(true);
        assertEquals(ModMobModel.Pose.SITTING, ModMobModel.getPose(owl));
        owl.setRecordPlayingNearby(new BlockPos(0, 0, 0), true);
        assertEquals(ModMobModel.Pose.PARTY, ModMobModel.getPose(owl));
        // The volume is a shared static, so it is restored before the assert.
        ModConfigs.soundVolume = 0.25F;
        owl.playAmbientSound();
        ModConfigs.soundVolume = 1;
        assertEquals(List.of(new Level.PlayedSound(Registrations.IDLE.get(), 0.25F)), level.playedSounds);
        level.addFreshEntity(EntityTypes.PARROT.create(level));
        // With a parrot in the world, the call returns false for the owl and true for the parrot,
        // the last entity added.
        assertFalse(Parrot.imitateNearbyMobs(level, owl));
        assertTrue(Parrot.imitateNearbyMobs(level, level.entities.get(level.entities.size() - 1)));
    }

    @Test
    void rendererPicksTheTextureByColourAndTheBabyModelAndFlapsTheWings() {
        // Colour 1 at Age -24000 gives the snowy texture at scale 0.5. Colour 0 at Age 0 gives the
        // default texture at full scale. Colour 2 at Age 5 also gives the default, since only 1
        // selects snowy, and a positive Age is an adult.
        for (int[] owl : new int[][] {{1, -24000}, {0, 0}, {2, 5}}) {
            Submitted submitted = render(owl(owl[0], owl[1], null)).get(0);
            assertEquals(List.of(owl[0] == 1 ? ModMobRenderer.SNOWY : ModMobRenderer.DEFAULT, owl[1] < 0 ? 0.5F : 1F), List.of(submitted.texture(), submitted.model().root().xScale));
        }
        ModMob owl = owl(0, 0, null);
        tick(2);
        // At partial tick 0 the wing uses last tick's values. If the owl stayed airborne for both
        // ticks, oFlap is 1.8 and oFlapSpeed 1, which puts the left wing near -0.0873 - 1.974 =
        // -2.061.
        assertEquals(-0.0873F - (float) (Math.sin(owl.oFlap) + 1) * owl.oFlapSpeed, render(owl).get(0).model().root().getChild("left_wing").zRot, 1e-6);
    }

    @Test
    void tamedOwlsLandLeftThenRightAndEveryPlayerIsTold() {
        ServerPlayer owner = join(true), other = join(true);
        owl(0, 0, owner);
        // No owl lands within 100 ticks. One more tick lets the first owl land on the left before
        // the second is spawned, so the second, a baby at Age -1, must take the right shoulder.
        tick(100);
        assertNull(owner.getShoulderEntityLeft());
        tick(1);
        owl(1, -1, owner);
        tick(101);
        // The fallback 9 makes a missing Color key fail the check.
        assertEquals(List.of(0, 1), List.of(owner.getShoulderEntityLeft().getIntOr("Color", 9), owner.getShoulderEntityRight().getIntOr("Color", 9)));
        // The other player received two messages, one per landing, and the owner's client copy
        // already shows the right owl's colour.
        assertEquals(List.of(2, 1), List.of(other.connection.received.size(), onClient(owner).getShoulderEntityRight().getIntOr("Color", 9)));
    }

    @Test
    void owlDoesNotLandWhenTheGoalRefuses() throws Exception {
        // Nine conditions, each expected to stop the landing: love mode, a target, an order to
        // sit, sitting, a leash, and an owner who is spectating, flying, in water or in powder
        // snow.
        List<BiConsumer<ModMob, ServerPlayer>> refusals = List.of((owl, owner) -> owl.setInLove(owner), (owl, owner) -> owl.setTarget(owner),
                (owl, owner) -> owl.setOrderedToSit(true), (owl, owner) -> owl.setInSittingPose(true), (owl, owner) -> owl.setLeashedTo(owner, true),
                (owl, owner) -> owner.setGameMode(GameType.SPECTATOR), (owl, owner) -> owner.getAbilities().flying = true,
                (owl, owner) -> owner.wasTouchingWater = true, (owl, owner) -> owner.isInPowderSnow = true);
        for (BiConsumer<ModMob, ServerPlayer> refusal : refusals) {
            // A fresh world for each case, stored in the field the helpers use, keeps earlier owls
            // and players out. 150 ticks is well past the 101 a landing needs.
            level = Main.openWorld();
            ServerPlayer owner = join(true);
            refusal.accept(owl(0, 0, owner), owner);
            tick(150);
            assertNull(owner.getShoulderEntityLeft());
        }
    }

    @Test
    void playersRendererDrawsOwlsOnTheirShouldersOnly() {
        ServerPlayer owner = join(true);
        // Left is a colour 1 baby; right is a colour 0 adult.
        owner.setShoulderEntityLeft(tag("animalgarden_owl:owl", 1, -24000));
        owner.setShoulderEntityRight(tag("animalgarden_owl:owl", 0, 0));
        // Entry 0 is the player's own model; entries 1 and 2 are the left and right owls.
        List<Submitted> owls = render(Minecraft.getInstance().player).subList(1, 3);
        // The left owl sits at x 0.4, y -1.5 and the right at x -0.4. The baby is drawn at half
        // scale.
        assertEquals(List.of(0.4F, -1.5F, -0.4F, 0.5F, 1F), List.of(owls.get(0).x(), owls.get(0).y(), owls.get(1).x(), owls.get(0).model().root().xScale, owls.get(1).model().root().xScale));
        assertEquals(List.of(ModMobRenderer.SNOWY, ModMobRenderer.DEFAULT), List.of(owls.get(0).texture(), owls.get(1).texture()));
        Minecraft.getInstance().player.setShiftKeyDown(true);
        owner.setShoulderEntityLeft(tag("minecraft:parrot", 1, 0));
        // Crouching moves shoulder owls from y -1.5 to -1.3. The parrot tag on the left gives no
        // owl entry, so only the right owl remains.
        assertEquals(List.of(-1.3F), render(Minecraft.getInstance().player).stream().skip(1).map(Submitted::y).toList());
    }

    @Test
    void heldChangeIsSentOnTheFirstTickWithAConnectionAndTheMobTagSendsNothing() {
        // Without a listener, setting the shoulder reaches no client. The change is sent only once
        // a connection exists and the server ticks.
        ServerPlayer player = join(false);
        player.setShoulderEntityLeft(tag("animalgarden_owl:owl", 1, 0));
        new ServerGamePacketListenerImpl(player);
        assertNull(onClient(player).getShoulderEntityLeft());
        tick(2);
        assertEquals(1, onClient(player).getShoulderEntityLeft().getIntOr("Color", 0));
        CompoundTag parrot = tag("minecraft:parrot", 0, 0);
        // Variant 2 reads back as Parrot.Variant.GREEN.
        parrot.putInt("Variant", 2);
        ((IServerPlayer) player).setShoulderMobEntityLeft(parrot);
        // Setting a parrot tag sends no message, so the count stays at the one sent for the owl,
        // and the server keeps that same tag object.
        assertEquals(List.of(1, parrot, Optional.of(Parrot.Variant.GREEN)), List.of(player.connection.received.size(), player.getShoulderEntityLeft(), player.getShoulderParrotLeft()));
    }

    @Test
    void requestIsAnsweredToItsSenderOnly() {
        ServerPlayer sender = join(true), named = join(true);
        ((IServerPlayer) named).setShoulderMobEntityLeft(tag("animalgarden_owl:owl", 1, 0));
        // This request names a UUID no player has, so it gets no reply.
        Networking.INSTANCE.send(new ShoulderSPacket(true, UUID.randomUUID()), PacketDistributor.SERVER.noArg());
        Networking.INSTANCE.send(new ShoulderSPacket(true, named.getUUID()), PacketDistributor.SERVER.noArg());
        // Only the second request is answered, and only to the sender. The answer updates the
        // client's copy of the named player.
        assertEquals(List.of(1, 0, 1), List.of(sender.connection.received.size(), named.connection.received.size(), onClient(named).getShoulderEntityLeft().getIntOr("Color", 0)));
    }

    @Test
    void clientUpdateStopsDancingAndIgnoresANullTagOrNoLevel() {
        ServerPlayer player = join(true);
        IOwlOnShoulder client = (IOwlOnShoulder) onClient(player);
        // The dance is started first so that each update's effect on it shows.
        client.getDanceAnimationStateLeft().start(1);
        // A null tag is ignored, so the dance keeps running.
        new ShoulderCPacket(null, true, player.getUUID()).playerChanged();
        assertTrue(client.getDanceAnimationStateLeft().isStarted());
        new ShoulderCPacket(tag("animalgarden_owl:owl", 0, 0), false, player.getUUID()).playerChanged();
        assertFalse(client.getDanceAnimationStateLeft().isStarted());
        // With no client level, the update is dropped and the shoulder stays empty.
        Minecraft.getInstance().level = null;
        new ShoulderCPacket(tag("animalgarden_owl:owl", 0, 0), true, player.getUUID()).playerChanged();
        assertNull(((IPlayer) client).getShoulderEntityLeft());
    }

    @Test
    void fpsIsReadFromMinecraftsField() throws Exception {
        // fps is private and static, so it is set by reflection, and the value stays for the rest
        // of the run.
        var fps = Minecraft.class.getDeclaredField("fps");
        fps.setAccessible(true);
        fps.setInt(null, 42);
        assertEquals(42, ((IMinecraft) Minecraft.getInstance()).getFps());
    }
}
