// Game stand-in.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    final PlayerList players = new PlayerList();

    public MinecraftServer() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }

    public PlayerList m_6846_() { return players; }

    public ServerPlayer join(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        players.put(player.m_20148_(), player);
        return player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
