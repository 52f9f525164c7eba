// Stand-in of Minecraft, not the real game.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer();
    public MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** The stand-in has one thread, so the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
