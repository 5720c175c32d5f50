// Game stand-in.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

// A player, or the console (no player).
public class CommandSourceStack {
    final ServerPlayer player;
    final int permission;
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack(ServerPlayer player, int permission) { this.player = player; this.permission = permission; }

    public boolean m_6761_(int level) { return permission >= level; }

    public ServerPlayer m_81375_() {
        // Throws IllegalStateException here; the game throws CommandSyntaxException.
        if (player == null) throw new IllegalStateException("A player is required to run this command here");
        return player;
    }

    public void m_81352_(Component message) { tell("failure: " + message.getString()); }
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { tell("feedback: " + message.get().getString()); }

    void tell(String message) {
        messages.add(message);
        System.out.println((player == null ? "console " : "player ") + message);
    }
}
