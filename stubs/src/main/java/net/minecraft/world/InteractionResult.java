// Stand-in of Minecraft, not the real game.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Minecraft also has FAIL.
     */
    PASS,
    SUCCESS
}
