/*
 * Mod entry point that loads the config, registers the two network payloads, and wires feather
 * right-clicks to SelectionState: right-clicking a block picks a corner, sneaking confirms the
 * clear, and a client request cancels the selection.
 */
package stico.grass.cleaner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import stico.grass.cleaner.network.CancelSelectionPayload;
import stico.grass.cleaner.network.SelectionHighlightPayload;

public class GrassCleaner implements ModInitializer {
    public static final String MOD_ID = "grasscleaner";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        Config.load(LOGGER);

        // The highlight payload travels server to client carrying the corners, and the cancel
        // payload travels client to server; both types are registered before any receiver uses
        // them.
        PayloadTypeRegistry.clientboundPlay().register(SelectionHighlightPayload.TYPE, SelectionHighlightPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(CancelSelectionPayload.TYPE, CancelSelectionPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(CancelSelectionPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // The receiver runs off the main server thread, so the cancel is scheduled onto the
            // server thread, where SelectionState's map and the world are touched.
            context.server().execute(() -> SelectionState.cancel(player.level(), player));
        });

        // Fires on both sides; SelectionState ignores client-side calls, but returning SUCCESS on
        // either side stops the click from also using the block.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (player.getItemInHand(hand).getItem() != Items.FEATHER) return InteractionResult.PASS;

            if (player.isSecondaryUseActive()) {
                SelectionState.execute(level, player);
            } else {
                SelectionState.select(level, player, hitResult.getBlockPos());
            }
            return InteractionResult.SUCCESS;
        });

        // 右键空气：Shift + 空气 -> 确认
        UseItemCallback.EVENT.register((player, level, hand) -> {
            if (player.getItemInHand(hand).getItem() != Items.FEATHER) return InteractionResult.PASS;
            if (player.isSecondaryUseActive()) {
                SelectionState.execute(level, player);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });

        LOGGER.info("GrassCleaner 已加载");
    }

    /**
     * Builds an identifier in this mod's namespace, so id("x") gives grasscleaner:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
