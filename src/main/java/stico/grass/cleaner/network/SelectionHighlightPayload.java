/*
 * Carries the two selection corners to the client, where the receiver turns each empty Optional
 * into null before storing it in SelectionState; either corner may be absent on its own.
 */
package stico.grass.cleaner.network;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SelectionHighlightPayload(Optional<BlockPos> pos1, Optional<BlockPos> pos2) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SelectionHighlightPayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("grasscleaner", "selection_highlight"));

    /**
     * Encodes pos1 then pos2, each as a presence flag followed by the position when present;
     * decoding reads them in the same order into the constructor.
     */
    public static final StreamCodec<ByteBuf, SelectionHighlightPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.optional(BlockPos.STREAM_CODEC), SelectionHighlightPayload::pos1,
        ByteBufCodecs.optional(BlockPos.STREAM_CODEC), SelectionHighlightPayload::pos2,
        SelectionHighlightPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
