// Stand-in of the Fabric API, not the real one.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public record LevelRenderContext(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource) {
}
