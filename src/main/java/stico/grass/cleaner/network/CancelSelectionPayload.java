/*
 * Defines an empty packet that the client sends to ask for the current selection to be dropped.
 */
package stico.grass.cleaner.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CancelSelectionPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CancelSelectionPayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("grasscleaner", "cancel_selection"));

    /**
     * StreamCodec.unit writes zero bytes and always decodes to this same instance.
     */
    public static final StreamCodec<ByteBuf, CancelSelectionPayload> STREAM_CODEC =
        StreamCodec.unit(new CancelSelectionPayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
