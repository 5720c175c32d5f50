// Game stand-in.
package net.minecraft.client.model.geom;

public class ModelLayers {
    /**
     * The game holds a ModelLayerLocation, not a string.
     */
    public static final String f_171162_ = "minecraft:player#main";
}
