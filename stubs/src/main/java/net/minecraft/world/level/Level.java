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
    private final BlockState air;

    /** Made after the blocks are registered, so air is looked up once and not for every empty position. */
    public Level() {
        blocks = new HashMap<>();
        air = BuiltInRegistries.BLOCK.getOptional(Identifier.fromNamespaceAndPath("minecraft", "air")).orElseThrow().defaultBlockState();
    }

    /** Shares the blocks of the level that it views. */
    protected Level(Level viewed) {
        blocks = viewed.blocks;
        air = viewed.air;
    }

    public boolean isClientSide() {
        return false;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, air);
    }

    /**
     * Only stores the state, with none of Minecraft's neighbour or client updates.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** Leaves air; the stand-in has no moving pistons, so isMoving changes nothing. */
    public void removeBlock(BlockPos pos, boolean isMoving) {
        blocks.remove(pos);
    }
}
