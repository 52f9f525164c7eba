// Stand-in of Minecraft, not the real game.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;

import java.util.stream.IntStream;

import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
        (buffer, pos) -> buffer.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
        buffer -> new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt()));

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        int minX = Math.min(a.x, b.x), minY = Math.min(a.y, b.y), minZ = Math.min(a.z, b.z);
        int maxX = Math.max(a.x, b.x), maxY = Math.max(a.y, b.y), maxZ = Math.max(a.z, b.z);
        // Yields a new BlockPos per cell with z varying fastest, where the game reuses one mutable
        // position and varies x fastest.
        return () -> IntStream.rangeClosed(minX, maxX).boxed()
            .flatMap(x -> IntStream.rangeClosed(minY, maxY).boxed()
                .flatMap(y -> IntStream.rangeClosed(minZ, maxZ).mapToObj(z -> new BlockPos(x, y, z))))
            .iterator();
    }
}
