/*
 * Exercises the BlazeCraft mod: registries and creative tab, the delayed chase command, spawn
 * rules, the dweller's spotting, fleeing, teleporting and cave noise, combat, despawning, saving
 * and rendering. One server, its level and the dweller renderer are built once in load and shared
 * by every test. Before each test, join empties the level's blocks, sounds and entities and adds a
 * fresh player. Light and difficulty survive join, so a test that changes them must restore them.
 * Tests move time through tick, which returns every sound recorded since join, not just those of
 * the ticks it ran.
 */
package com.galdenor.blazecraft.entity;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.level.block.state.BlockState.STONE;
import static org.junit.jupiter.api.Assertions.*;

import com.galdenor.blazecraft.client.BlazeDwellerModel;
import com.galdenor.blazecraft.registry.*;
import com.mojang.blaze3d.vertex.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import standin.Start;

// The mod run by the stand-in host, beside a player at the origin looking along +x. In this package for m_7355_.
class BlazeCraftTest {
    static MinecraftServer server;
    static ServerLevel level;
    static HumanoidMobRenderer<BlazeDwellerEntity, ?> renderer;
    ServerPlayer player;
    /**
     * Set by render to the buffer it drew into, so later checks can read its lights and positions.
     */
    MultiBufferSource buffer;

    @BeforeAll
    static void load() throws Exception {
        // This check has to run before Start.load: until the mod is loaded, reading a sound entry
        // must throw IllegalStateException.
        assertThrows(IllegalStateException.class, ModSounds.CHASE::get);
        server = Start.load(true);
        level = server.level;
        // EntityRenderers.create looks up the provider by entity type, so loading must already
        // have registered one for the dweller.
        renderer = EntityRenderers.create(ModEntities.BLAZE_DWELLER.get(), new EntityRendererProvider.Context());
    }

    @BeforeEach
    void join() {
        level.blocks.clear();
        level.sounds.clear();
        level.entities.clear();
        player = server.join(0.5, 10, 0.5);
        // A yRot of -90 gives the look vector (sin 90°, 0, cos 90°) = (1, 0, 0), so the player
        // faces +x, where the dwellers are placed.
        player.yRot = -90;
    }

    /**
     * The list grows across calls within a test, and tick(0) only reads it.
     */
    List<String> tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
        return level.sounds.stream().map(sound -> sound.id().path()).toList();
    }

    @Test
    void loadingRegistersTheEntityEggTabAndSounds() throws Exception {
        assertEquals("[blazecraft:blaze_dweller][blazecraft:blaze_dweller_spawn_egg][blazecraft:blazecraft]",
            "" + ForgeRegistries.ENTITY_TYPES.keySet() + ForgeRegistries.ITEMS.keySet() + Registries.f_279569_.keySet());
        var egg = ModItems.BLAZE_DWELLER_SPAWN_EGG.get();
        var tab = ModItems.BLAZECRAFT_TAB.get();
        assertEquals(List.of("itemGroup.blazecraft", egg, List.of(egg)), List.of(tab.title.key(), tab.icon.get().item(), tab.items()));
        String sounds = Files.readString(Path.of("src/main/resources/assets/blazecraft/sounds.json"));
        assertEquals(8, ForgeRegistries.SOUND_EVENTS.size());
        // The match is on the file's text, so an entry written with other spacing fails even if
        // the JSON means the same.
        ForgeRegistries.SOUND_EVENTS.keySet().forEach(id -> assertTrue(sounds.contains("\"" + id.path() + "\": {\"sounds\": [\"" + id + "\"]}"), id::toString));
    }

    /**
     * A null player stands for the console. The source is returned so that its messages can be
     * read.
     */
    CommandSourceStack chase(ServerPlayer player, int permission) {
        CommandSourceStack source = new CommandSourceStack(player, permission);
        server.dispatcher.execute("blazecraft chase", source);
        return source;
    }

    @Test
    void theChaseCallSoundsToTheSideAfter200Ticks() {
        // yRot 30 gives the look vector (-0.5, 0, 0.866). The angle checked below is measured from
        // this heading.
        player.yRot = 30;
        assertEquals(List.of("feedback: BlazeCraft Chase-Ruf startet in 10 Sekunden..."), chase(player, 2).messages);
        // The call comes on exactly the 200th tick, which is the ten seconds the feedback names,
        // at 20 ticks per second.
        assertEquals(List.of(), tick(199));
        assertEquals(List.of("chase"), tick(1));
        Level.Sound sound = level.sounds.get(0);
        double x = sound.x() - player.x, z = sound.z() - player.z, distance = Math.hypot(x, z);
        assertTrue(distance >= 18 && distance <= 30 && Math.abs(sound.y() - player.y) <= 4, sound::toString);
        // With xRot 0 the look vector is flat and has length 1, so this ratio is the cosine of the
        // angle off the heading, and that angle must be 1.35 radians. Cosine is even, so either
        // side passes.
        assertEquals(Math.cos(1.35), (x * player.m_20154_().f_82479_ + z * player.m_20154_().f_82481_) / distance, 1e-9);
    }

    @Test
    void onlyEndPhasesCountAndALeftPlayerGetsNothing() {
        chase(player, 2);
        // START phases on their own must not advance the countdown. Had they counted, the call
        // would sound during the 199 ticks below, and since tick returns every sound since join,
        // the final check would catch it.
        for (int i = 0; i < 200; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        tick(199);
        // One END phase is left when the player leaves the list, so the 200th tick must play
        // nothing.
        server.m_6846_().remove(player.m_20148_());
        assertEquals(List.of(), tick(1));
    }

    @Test
    void theConsoleFailsAndLowPermissionIsRefused() {
        // The console has no player, so the command answers with this failure and schedules
        // nothing.
        assertEquals(List.of("failure: Dieser Command muss von einem Spieler ausgefuehrt werden."), chase(null, 4).messages);
        // Permission 1 fails the command's requirement and the dispatcher throws; permission 2
        // passed above.
        assertThrows(IllegalArgumentException.class, () -> chase(player, 1));
        assertEquals(List.of(), tick(200));
    }

    /**
     * The dweller stands at block x + 0.5, so x = 20 puts it at 20.5. Its target may be null.
     */
    BlazeDwellerEntity dweller(int x, LivingEntity target) {
        BlazeDwellerEntity dweller = (BlazeDwellerEntity) ((ForgeSpawnEggItem) ModItems.BLAZE_DWELLER_SPAWN_EGG.get()).useOn(level, new BlockPos(x, 10, 0));
        dweller.m_6710_(target);
        return dweller;
    }

    @Test
    void theEggPlacesADwellerWithItsAttributes() {
        assertEquals(75, dweller(3, null).health);
        assertEquals(Map.of(f_22276_, 75.0, f_22279_, 0.34, f_22281_, 8.0, f_22284_, 4.0, f_22277_, 64.0, f_22278_, 0.35), ModEntities.BLAZE_DWELLER.get().attributes.values());
    }

    /**
     * The random returns roll for nextInt(9) and -1 for every other bound.
     */
    boolean spawns(int y, int roll) {
        return SpawnPlacements.checkSpawnRules(ModEntities.BLAZE_DWELLER.get(), level, MobSpawnType.NATURAL, new BlockPos(0, y, 0), new RandomSource() {
            public int nextInt(int bound) {
                return bound == 9 ? roll : -1;
            }
        });
    }

    @Test
    void spawnsInDarkCavesOnSolidGroundOnOneRollInNine() {
        // At light 0, stone under the spot is not enough on its own; the check only passes once
        // the roof at y 60 is added.
        level.blocks.put(new BlockPos(0, 49, 0), STONE);
        assertFalse(spawns(50, 0));
        level.blocks.put(new BlockPos(0, 60, 0), STONE);
        level.blockLight = 7;
        assertTrue(spawns(50, 0));
        // Roll 1 of 9 fails. y 45 fails because there is no block at y 44 beneath it.
        assertFalse(spawns(50, 1) || spawns(45, 0));
        // Light 7 passed and 8 fails, so 7 is the brightest block light allowed.
        level.blockLight = 8;
        assertFalse(spawns(50, 0));
        level.blockLight = 0;
        level.difficulty = Difficulty.PEACEFUL;
        assertFalse(spawns(50, 0));
        // Puts difficulty back, because it outlives join.
        level.difficulty = Difficulty.NORMAL;
    }

    @Test
    void spotsFleesAndSoundsOncePerStretchOnTheServerOnly() {
        // The dweller stands at x 12.5, straight ahead of the player.
        BlazeDwellerEntity dweller = dweller(12, player);
        assertEquals(List.of("chase", "spotted"), tick(5));
        assertTrue(dweller.isSpotted() && dweller.isFleeing());
        // yRot -70 turns the heading 20 degrees away from the dweller, and it keeps fleeing.
        player.yRot = -70;
        tick(1);
        assertTrue(dweller.isFleeing());
        // At 35 degrees away it stays spotted but no longer flees.
        player.yRot = -55;
        tick(1);
        assertTrue(dweller.isSpotted() && !dweller.isFleeing());
        // Stone at x 6 blocks the line of sight between them.
        level.blocks.put(new BlockPos(6, 11, 0), STONE);
        tick(1);
        assertFalse(dweller.isSpotted());
        level.blocks.clear();
        player.yRot = -90;
        player.x = 4;
        // Spotted plays again only because a new stretch of being seen began; the ticks in which
        // it stayed spotted added no sound.
        assertEquals(List.of("chase", "spotted", "spotted"), tick(1));
        assertTrue(dweller.isSpotted() && !dweller.isFleeing());
        // A client-side level, where the dweller must play nothing.
        Level client = new Level(true);
        ModEntities.BLAZE_DWELLER.get().create(client).m_8119_();
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void teleportsBehindADistantTargetEvery60TicksWhenThereIsRoom() {
        BlazeDwellerEntity dweller = dweller(20, player);
        // The jump target lies behind the player at x -3.5, in block column -4. Stone there at y
        // 11 for the first 60 ticks, then at y 12 for the next 60, blocks each attempt.
        for (int y = 11; y < 13; y++) {
            level.blocks.put(new BlockPos(-4, y, 0), STONE);
            tick(60);
            level.blocks.clear();
        }
        // The dweller has not moved after 179 ticks; the attempt at tick 180 finds room.
        tick(59);
        assertEquals(20.5, dweller.x);
        assertEquals("flee", tick(1).get(2));
        assertEquals(-3.5, dweller.x);
    }

    @Test
    void caveNoiseRollsWithoutATarget() {
        // The random is replaced before the first tick. Every float is 0.079 and every
        // nextInt(bound) returns bound - 1.
        dweller(3, null).f_19796_ = new RandomSource() {
            public float nextFloat() {
                return 0.079F;
            }

            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        assertEquals(List.of("chase", "cavenoise"), tick(440));
        assertEquals(3, tick(1).size());
    }

    @Test
    void hitsHurtSoundsAndGoals() throws Exception {
        BlazeDwellerEntity dweller = dweller(3, null);
        assertTrue(dweller.m_7327_(player));
        assertEquals(List.of(12.0, 0.16), List.of((double) player.health, player.m_20184_().f_82480_));
        dweller.m_6469_(new DamageSource(player), 5);
        assertSame(player, dweller.m_5448_());
        // 5 plus 70 uses up all 75 health, so this hit plays the death sound rather than a hurt
        // sound.
        dweller.m_6469_(new DamageSource(null), 70);
        dweller.m_7355_(null, STONE);
        assertEquals(List.of("blaze_hurt", "blaze_death", "chase_step"), tick(0));
        assertEquals("[0, 1, 2, 5, 6, 7][1, 2]", "" + dweller.f_21345_.goals.stream().map(Map.Entry::getKey).toList() + dweller.f_21346_.goals.stream().map(Map.Entry::getKey).toList());
        var reach = MeleeAttackGoal.class.getDeclaredMethod("m_6639_", LivingEntity.class);
        reach.setAccessible(true);
        // m_6639_ is protected, so it is reached by reflection on the goal at index 2, which must
        // be a MeleeAttackGoal.
        assertEquals(5.2 + 0.36, (double) reach.invoke(dweller.f_21345_.goals.get(2).getValue(), player), 1e-6);
    }

    @Test
    void despawnsOnlyBeyond64Blocks() {
        // At x 64.5 and 65.5 the two are 64 and 65 blocks from the player at 0.5. Only the farther
        // one goes, so a dweller exactly 64 blocks away is kept.
        BlazeDwellerEntity near = dweller(64, null), far = dweller(65, null);
        tick(1);
        assertEquals(List.of(player, near), level.entities);
    }

    @Test
    void savedLifeTicksKeepALoadedDwellerFromReplayingTheChase() {
        BlazeDwellerEntity saved = dweller(3, player), unsaved = dweller(5, player);
        tick(1);
        CompoundTag tag = new CompoundTag();
        saved.m_7380_(tag);
        // A key that is not present reads as 0, so the dweller loaded from an empty tag below
        // starts its life again.
        dweller(4, player).m_7378_(tag);
        unsaved.m_7378_(new CompoundTag());
        level.sounds.clear();
        tick(1);
        // Only the dweller loaded from the empty tag, at x 5.5, plays chase again.
        assertEquals(List.of(5.5), level.sounds.stream().filter(sound -> sound.id().path().equals("chase")).map(Level.Sound::x).toList());
    }

    String render(BlazeDwellerEntity dweller) {
        PoseStack poseStack = new PoseStack();
        renderer.render(dweller, 0, poseStack, buffer = new MultiBufferSource(), 0);
        // True only if every push during rendering was matched by a pop.
        assertTrue(poseStack.clear());
        // Gives one entry per render type, in order of first use: the type name, the texture path
        // after its first 16 characters, and the vertex count.
        return buffer.buffers.entrySet().stream().map(entry -> entry.getKey().name() + " " + entry.getKey().texture().path().substring(16) + " " + entry.getValue().positions.size()).toList().toString();
    }

    float[] pitches() {
        BlazeDwellerModel model = (BlazeDwellerModel) renderer.getModel();
        return new float[] {model.f_102808_.f_104203_, model.f_102811_.f_104203_, model.f_102812_.f_104203_};
    }

    @Test
    void theRendererFromClientSetupDrawsTheGlowAndPoseWhileSpotted() {
        BlazeDwellerEntity dweller = dweller(12, player);
        // 24 vertices come from six parts drawn as one quad each.
        assertEquals("[entity_cutout_no_cull blaze_dweller_texture.png 24]", render(dweller));
        player.yRot = dweller.yRot = 90;
        tick(1);
        assertEquals("[entity_cutout_no_cull blaze_dweller_spotted_texture.png 24, entity_translucent blaze_dweller_mouth.png 4, eyes blaze_dweller_spotted_eyes.png 24]", render(dweller));
        // Age is 1 after one tick, so the bob phase is 0.35 radians and the arms move the same
        // amount in opposite directions.
        float bob = (float) Math.sin(0.35) * 0.08F;
        assertArrayEquals(new float[] {0, -1.75F + bob, -1.75F - bob}, pitches(), 1e-5F);
        List<VertexConsumer> glow = buffer.buffers.values().stream().skip(1).toList();
        // Light 0 was passed in, yet every vertex of both extra layers carries 15728640.
        glow.forEach(consumer -> consumer.lights.forEach(light -> assertEquals(15728640, light)));
        // The mouth's first corner: head turned 90 degrees, body scaled.
        assertTrue(glow.get(0).positions.get(0).equals(new Vector3f(-0.28F * 1.03F, 1.02F * 1.12F, 0.19F * 1.03F), 1e-5F));

        // With the player facing it again and the dweller's xRot at 30, the head pitch gains 0.25
        // and both arms scale by 1.45. Age 2 doubles the bob phase to 0.7.
        player.yRot = -90;
        dweller.xRot = 30;
        tick(1);
        render(dweller);
        bob = (float) Math.sin(0.7) * 0.08F;
        assertArrayEquals(new float[] {(float) Math.toRadians(30) + 0.25F, (-1.75F + bob) * 1.45F, (-1.75F - bob) * 1.45F}, pitches(), 1e-5F);
    }
}
