// Stand-in of Minecraft, not the real game.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * getItemInHand ignores its hand argument; Minecraft returns the off-hand item for OFF_HAND.
 */
public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    public ItemStack mainHandItem = ItemStack.EMPTY;
    public boolean sneaking;

    public Player(Level level) {
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    /** The stand-in's player has only its main hand. */
    public ItemStack getItemInHand(InteractionHand hand) {
        return mainHandItem;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public boolean isSecondaryUseActive() {
        return sneaking;
    }

    public Level level() {
        return level;
    }
}
