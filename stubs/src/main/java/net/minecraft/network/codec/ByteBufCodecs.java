// Stand-in of Minecraft, not the real game.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

public final class ByteBufCodecs {
    public static <V> StreamCodec<ByteBuf, Optional<V>> optional(StreamCodec<ByteBuf, V> codec) {
        return StreamCodec.of((buffer, value) -> {
            buffer.writeBoolean(value.isPresent());
            value.ifPresent(present -> codec.encode(buffer, present));
        }, buffer -> buffer.readBoolean() ? Optional.of(codec.decode(buffer)) : Optional.empty());
    }
}
