// Stand-in of Minecraft, not the real game.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) {
        super(level);
    }

    /** The player's chat: one line on standard output. */
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
