// Game stand-in.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /**
     * The game holds an EntityDataSerializer here.
     */
    public static final Class<Boolean> f_135035_ = Boolean.class;
}
