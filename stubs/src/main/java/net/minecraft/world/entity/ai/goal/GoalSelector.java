// Game stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

// Goals are kept, not run.
public class GoalSelector {
    public final List<Map.Entry<Integer, Object>> goals = new ArrayList<>();

    public void m_25352_(int priority, Object goal) { goals.add(Map.entry(priority, goal)); }
}
