/*
 * Provides a /blazecraft chase command, gated by a requires check on the source, that plays the
 * CHASE sound at a random spot around the player who ran it after a delay. Running the command
 * only queues an entry in a shared static list, holding the player's UUID and a tick countdown.
 * The server tick handler counts every entry down at the end of each tick. When an entry reaches
 * zero, the handler looks the player up again, plays the sound and removes the entry. If the
 * player has left by then, the entry is dropped without a sound.
 */
package com.galdenor.blazecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.galdenor.blazecraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlazeCraftCommands {
    /**
     * 200 ticks matches the 10 seconds promised in the confirmation message, at 20 server ticks
     * per second.
     */
    private static final int CHASE_DELAY_TICKS = 200;
    private static final List<DelayedChaseCall> DELAYED_CHASE_CALLS = new ArrayList<>();

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.m_82127_("blazecraft")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("chase")
                .executes(context -> scheduleChaseCall(context.getSource()))));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only in the END phase makes each entry lose exactly one per server tick. The
        // empty check skips creating the iterator when nothing is queued.
        if (event.phase != TickEvent.Phase.END || DELAYED_CHASE_CALLS.isEmpty()) {
            return;
        }

        Iterator<DelayedChaseCall> iterator = DELAYED_CHASE_CALLS.iterator();
        while (iterator.hasNext()) {
            DelayedChaseCall call = iterator.next();
            call.ticksRemaining--;
            if (call.ticksRemaining <= 0) {
                // Removal goes through the iterator so the list can shrink mid-loop. The UUID
                // lookup yields null once the player has left, and playDelayedChaseCall then
                // returns without doing anything.
                playDelayedChaseCall(event.getServer().m_6846_().m_11259_(call.playerId));
                iterator.remove();
            }
        }
    }

    private static int scheduleChaseCall(CommandSourceStack source) {
        ServerPlayer player;
        try {
            // If obtaining a player from the source throws, the command reports an error and
            // returns 0 without queueing anything.
            player = source.m_81375_();
        } catch (Exception exception) {
            source.m_81352_(Component.m_237113_("Dieser Command muss von einem Spieler ausgefuehrt werden."));
            return 0;
        }

        // Each run adds its own entry, so running the command twice queues two sounds for the same
        // player.
        DELAYED_CHASE_CALLS.add(new DelayedChaseCall(player.m_20148_(), CHASE_DELAY_TICKS));
        source.m_288197_(() -> Component.m_237113_("BlazeCraft Chase-Ruf startet in 10 Sekunden..."), false);
        return 1;
    }

    private static void playDelayedChaseCall(ServerPlayer player) {
        if (player == null) {
            return;
        }

        ServerLevel level = player.m_284548_();
        // The sound is placed 1.35 radians (about 77°) to one side or the other of the horizontal
        // look direction, with the side chosen at random.
        double sideOffset = level.f_46441_.m_188499_() ? 1.35D : -1.35D;
        Vec3 look = player.m_20154_();
        double lookAngle = Math.atan2(look.f_82481_, look.f_82479_);
        double angle = lookAngle + sideOffset;
        // Example: a player at x 100, z 50 looking along +x gives lookAngle 0. With offset +1.35
        // and a random draw of 0.5, the distance is 24, so x ≈ 100 + 0.219·24 ≈ 105.3 and z ≈ 50 +
        // 0.976·24 ≈ 73.4.
        double distance = 18.0D + (level.f_46441_.m_188500_() * 12.0D);
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        // The height shifts by the drawn value minus 4 around the player's y; draws from 0 to 8
        // give -4 to +4. The result is then clamped to stay one unit inside the two level bounds.
        double y = Mth.m_14008_(player.m_20186_() + level.f_46441_.m_188503_(9) - 4.0D, level.m_141937_() + 1, level.m_151558_() - 1);

        // A null first argument excludes no player from hearing the sound. The volume is 1.35, and
        // the pitch starts at 0.82 and rises by up to 0.16 with the random draw.
        level.m_6263_(
            null,
            x,
            y,
            z,
            ModSounds.CHASE.get(),
            SoundSource.HOSTILE,
            1.35F,
            0.82F + level.f_46441_.m_188501_() * 0.16F
        );
    }

    /**
     * Pairs a mutable countdown with a UUID rather than a player object, so the player is looked
     * up afresh by id when the countdown ends.
     */
    private static class DelayedChaseCall {
        private final UUID playerId;
        private int ticksRemaining;

        private DelayedChaseCall(UUID playerId, int ticksRemaining) {
            this.playerId = playerId;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
