// Stand-in of Minecraft, not the real game.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape();

    public static VoxelShape block() {
        return BLOCK;
    }
}
