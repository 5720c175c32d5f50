// Game stand-in.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends HashMap<UUID, ServerPlayer> {
    public ServerPlayer m_11259_(UUID id) { return get(id); }
}
