// Stand-in of Minecraft, not the real game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.shapes.VoxelShape;

public final class ShapeRenderer {

    /** The stand-in's only shape is the whole block, so its offset and colour are all there is to draw. */
    public static void renderShape(PoseStack poseStack, VertexConsumer consumer, VoxelShape shape,
                                   double x, double y, double z, int argb, float alpha) {
        consumer.addOutline(x, y, z, argb);
    }
}
