// Game stand-in.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;

public class FMLClientSetupEvent {
    public final List<Runnable> work = new ArrayList<>();

    /**
     * Only queues the task and returns no future.
     */
    public void enqueueWork(Runnable task) { work.add(task); }
}
