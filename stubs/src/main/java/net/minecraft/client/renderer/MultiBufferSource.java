// Stand-in of Minecraft, not the real game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.rendertype.RenderType;

public interface MultiBufferSource {
    /** The renderer is not rebuilt: ending a batch prints each outline drawn into it, one a line. */
    final class BufferSource {
        private final Map<RenderType, VertexConsumer> buffers = new HashMap<>();

        public VertexConsumer getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, ignored -> new VertexConsumer());
        }

        public void endBatch(RenderType type) {
            VertexConsumer consumer = buffers.remove(type);
            if (consumer != null) consumer.outlines().forEach(System.out::println);
        }
    }
}
