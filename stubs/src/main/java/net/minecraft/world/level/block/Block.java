// Stand-in of Minecraft, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Takes an id, where Minecraft's constructor takes block Properties.
 */
public class Block {
    private final Identifier id;
    private final BlockState defaultState = new BlockState(this);

    public Block(Identifier id) {
        this.id = id;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
