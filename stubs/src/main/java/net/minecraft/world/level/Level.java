// Stand-in of Minecraft, not the real game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks;

    public Level() {
        blocks = new HashMap<>();
    }

    /** Shares the blocks of the level that it views. */
    protected Level(Level viewed) {
        blocks = viewed.blocks;
    }

    public boolean isClientSide() {
        return false;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return BuiltInRegistries.BLOCK.getOptional(Identifier.fromNamespaceAndPath("minecraft", "air")).orElseThrow().defaultBlockState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** Leaves air; the stand-in has no moving pistons, so isMoving changes nothing. */
    public void removeBlock(BlockPos pos, boolean isMoving) {
        blocks.remove(pos);
    }
}
