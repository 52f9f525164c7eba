// Stand-in of Minecraft, not the real game.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
