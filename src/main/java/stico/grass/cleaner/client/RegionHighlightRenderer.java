/*
 * Draws a green wireframe cube around every block inside the client selection whose block Config
 * reports as cleanable, after translucent terrain is rendered. Each frame it reads the six-int box
 * from SelectionState and walks every position between the two corners. It offsets each position
 * by the camera position and flushes the line buffer once at the end.
 */
package stico.grass.cleaner.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import stico.grass.cleaner.Config;
import stico.grass.cleaner.SelectionState;

public final class RegionHighlightRenderer {
    /**
     * Opaque green in ARGB form, where the top byte is alpha.
     */
    private static final int COLOR_ARGB = 0xFF00FF00;
    private static final float ALPHA = 1.0f;

    private static final VoxelShape FULL_CUBE = Shapes.block();

    private RegionHighlightRenderer() {}

    public static void render(LevelRenderContext ctx) {
        // The first three ints are one corner and the last three the other; null means no
        // selection, so nothing is drawn.
        int[] box = SelectionState.getClientBox();
        if (box == null) return;

        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) return;

        Camera camera = mc.gameRenderer.getMainCamera();
        Vec3 camPos = camera.position();

        PoseStack poseStack = ctx.poseStack();
        MultiBufferSource.BufferSource bufferSource = ctx.bufferSource();

        // Use LINES render type for block outlines
        VertexConsumer consumer = bufferSource.getBuffer(RenderTypes.LINES);

        // Iterate all positions in selection bounds, render outline for cleanable blocks
        BlockPos min = new BlockPos(box[0], box[1], box[2]);
        BlockPos max = new BlockPos(box[3], box[4], box[5]);

        // Both corners are included, so a box from (0,0,0) to (1,0,2) checks 2*1*3 = 6 positions
        // every frame; the mutable position handed out is only read inside the loop body.
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            BlockState state = level.getBlockState(pos);
            if (!Config.isCleanable(state.getBlock())) continue;

            // Position relative to camera (simple subtraction, no PoseStack modifications)
            double ox = pos.getX() - camPos.x;
            double oy = pos.getY() - camPos.y;
            double oz = pos.getZ() - camPos.z;

            ShapeRenderer.renderShape(poseStack, consumer, FULL_CUBE, ox, oy, oz, COLOR_ARGB, ALPHA);
        }

        // Ending the LINES batch here submits the outlines now rather than leaving them queued in
        // the shared buffer.
        bufferSource.endBatch(RenderTypes.LINES);
    }
}
