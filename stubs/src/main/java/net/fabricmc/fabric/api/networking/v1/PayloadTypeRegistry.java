// Stand-in of the Fabric API, not the real one.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry();

    private final Map<CustomPacketPayload.Type<?>, StreamCodec<ByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND;
    }

    public static PayloadTypeRegistry serverboundPlay() {
        return SERVERBOUND;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) {
        // A second codec for the same type replaces the first here, where Fabric rejects the
        // duplicate registration.
        codecs.put(type, codec);
    }

    /** Carries the payload across as bytes: encoded with this direction's codec for its type, then decoded. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> T transfer(T payload) {
        StreamCodec<ByteBuf, T> codec = (StreamCodec<ByteBuf, T>) codecs.get(payload.type());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered for this direction: " + payload.type().id());
        }
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }
}
