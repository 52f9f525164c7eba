/*
 * Client entry point that wires the selection feature together: a render hook draws the
 * highlighted region each frame, a network receiver stores the corners sent by the server in
 * SelectionState, and a pre-attack hook turns a sneaking left-click with a feather into a cancel
 * request back to the server. The receiver writes the shared client selection that both the
 * renderer and the attack hook read.
 */
package stico.grass.cleaner.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;

import stico.grass.cleaner.SelectionState;
import stico.grass.cleaner.network.CancelSelectionPayload;
import stico.grass.cleaner.network.SelectionHighlightPayload;

public class GrassCleanerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register translucent terrain hook for selection outline rendering
        LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.register(RegionHighlightRenderer::render);

        ClientPlayNetworking.registerGlobalReceiver(SelectionHighlightPayload.TYPE, (payload, context) -> {
            BlockPos a = payload.pos1().orElse(null);
            BlockPos b = payload.pos2().orElse(null);
            // The update is scheduled through the client executor, and a corner missing from the
            // payload is stored as null.
            context.client().execute(() -> SelectionState.setClientSelection(a, b));
        });

        // Intercept left-click for Feather cancel (runs on client before vanilla attack)
        ClientPreAttackCallback.EVENT.register(this::onClientPreAttack);
    }

    private boolean onClientPreAttack(Minecraft client, LocalPlayer player, int clickCount) {
        // Cancel only when sneaking + holding Feather + have selection
        if (!player.isSecondaryUseActive()) return false;
        if (player.getMainHandItem().getItem() != Items.FEATHER) return false;
        if (SelectionState.getClientBox() == null) return false;

        ClientPlayNetworking.send(new CancelSelectionPayload());
        // Returning true consumes the click, so cancelling does not also break or hit anything; if
        // any check above fails, vanilla attack handling runs as usual.
        return true; // consume to prevent breaking blocks
    }
}
