// Stand-in of Minecraft, not the real game.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    public ServerPlayer player;

    /** The stand-in has one thread, so the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
