/*
 * Tracks the two-corner box each player marks with a feather and clears the configured blocks
 * inside it. On the server a map keyed by player UUID holds each selection; every change is pushed
 * to that player as a highlight payload, and the client-side copy set through setClientSelection
 * feeds getClientBox for drawing. The server entry points return at once when called on the client
 * side.
 */
package stico.grass.cleaner;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import stico.grass.cleaner.network.SelectionHighlightPayload;

public final class SelectionState {
    /**
     * Entries are removed after execute or cancel, so a missing entry means no corners chosen.
     */
    private static final Map<UUID, Data> SERVER = new HashMap<>();
    /**
     * Client's copy of the selection, written only through setClientSelection, which always sets
     * nextSlot to 0.
     */
    private static Data CLIENT;

    private SelectionState() {
    }

    /**
     * nextSlot names the corner the next select will fill: 0 for first, 1 for second.
     */
    private record Data(BlockPos first, BlockPos second, int nextSlot) {
    }

    public static void select(Level level, Player player, BlockPos pos) {
        if (level.isClientSide()) return;
        Data old = SERVER.get(player.getUUID());
        Data next = applySelect(old, pos);
        SERVER.put(player.getUUID(), next);
        // Read from the state before the click, so it matches the slot applySelect just filled.
        int pointNumber = old == null || old.nextSlot == 0 ? 1 : 2;
        message(player, "已选择第 " + pointNumber + " 个点");
        syncToClient(player, next);
    }

    /**
     * Corners alternate: with no data, pos becomes first and nextSlot 1; the next click sets
     * second and resets nextSlot to 0; a third click replaces first but keeps second, so a full
     * box stays available. For example clicks A, B, C give (A,null,1), (A,B,0), (C,B,1).
     */
    private static Data applySelect(Data current, BlockPos pos) {
        if (current == null || current.nextSlot == 0) {
            return new Data(pos, current == null ? null : current.second, 1);
        }
        return new Data(current.first, pos, 0);
    }

    public static void cancel(Level level, Player player) {
        if (level.isClientSide()) return;
        Data removed = SERVER.remove(player.getUUID());
        if (removed == null || removed.first == null) {
            message(player, "当前无选点");
        } else {
            message(player, "已取消所有选点");
        }
        // Always clears the client highlight, even when nothing was selected.
        syncToClient(player, null);
    }

    public static void execute(Level level, Player player) {
        if (level.isClientSide()) return;
        Data data = SERVER.get(player.getUUID());
        if (data == null || data.first == null || data.second == null) {
            message(player, "请先选择两个点");
            return;
        }

        // Differences between corners, one less than the box size; for example x=0 and x=127 give
        // rx 127, which passes a limit of 128, while x=128 would be rejected.
        int rx = Math.abs(data.first.getX() - data.second.getX());
        int ry = Math.abs(data.first.getY() - data.second.getY());
        int rz = Math.abs(data.first.getZ() - data.second.getZ());
        if (rx >= Config.maxX() || ry >= Config.maxY() || rz >= Config.maxZ()) {
            message(player, "区域过大，上限 " + Config.maxX() + " x " + Config.maxY() + " x " + Config.maxZ() + "，请重新选点");
            // An oversized box is discarded entirely, so both corners must be picked again.
            SERVER.remove(player.getUUID());
            syncToClient(player, null);
            return;
        }

        int[] box = rawBox(data);
        BlockPos min = new BlockPos(box[0], box[1], box[2]);
        BlockPos max = new BlockPos(box[3], box[4], box[5]);
        int removed = 0;
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            BlockState state = level.getBlockState(pos);
            if (Config.isCleanable(state.getBlock())) {
                // removeBlock puts back the position's fluid, so underwater plants such as kelp
                // turn into water rather than air.
                level.removeBlock(pos, false);
                removed++;
            }
        }

        message(player, "已清除 " + removed + " 个方块");
        SERVER.remove(player.getUUID());
        syncToClient(player, null);
    }

    /**
     * Unclamped bounds as {minX, minY, minZ, maxX, maxY, maxZ}; execute calls this only after the
     * size check, so no clamping is needed there.
     */
    private static int[] rawBox(Data data) {
        if (data == null || data.first == null || data.second == null) return null;
        int minX = Math.min(data.first.getX(), data.second.getX());
        int minY = Math.min(data.first.getY(), data.second.getY());
        int minZ = Math.min(data.first.getZ(), data.second.getZ());
        int maxX = Math.max(data.first.getX(), data.second.getX());
        int maxY = Math.max(data.first.getY(), data.second.getY());
        int maxZ = Math.max(data.first.getZ(), data.second.getZ());
        return new int[]{minX, minY, minZ, maxX, maxY, maxZ};
    }

    public static int[] getClientBox() {
        if (CLIENT == null) return null;
        // With only the first corner known, the highlight is that single block; a selection
        // holding only a second corner yields null from clampedBox.
        if (CLIENT.second == null && CLIENT.first != null) {
            int x = CLIENT.first.getX();
            int y = CLIENT.first.getY();
            int z = CLIENT.first.getZ();
            return new int[]{x, y, z, x, y, z};
        }
        return clampedBox(CLIENT);
    }

    /**
     * Same layout as rawBox, but each max is capped at min + limit - 1 so the drawn box never
     * exceeds the configured size; for example x from 0 to 200 with max_x 128 draws 0 to 127.
     */
    private static int[] clampedBox(Data data) {
        if (data == null || data.first == null || data.second == null) return null;
        int minX = Math.min(data.first.getX(), data.second.getX());
        int minY = Math.min(data.first.getY(), data.second.getY());
        int minZ = Math.min(data.first.getZ(), data.second.getZ());
        int maxX = Math.min(Math.max(data.first.getX(), data.second.getX()), minX + Config.maxX() - 1);
        int maxY = Math.min(Math.max(data.first.getY(), data.second.getY()), minY + Config.maxY() - 1);
        int maxZ = Math.min(Math.max(data.first.getZ(), data.second.getZ()), minZ + Config.maxZ() - 1);
        return new int[]{minX, minY, minZ, maxX, maxY, maxZ};
    }

    public static void setClientSelection(BlockPos a, BlockPos b) {
        // Two null corners clear the client copy entirely.
        CLIENT = a == null && b == null ? null : new Data(a, b, 0);
    }

    private static void syncToClient(Player player, Data data) {
        // Only server players have a connection to send on; null data sends two empty corners.
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        BlockPos a = data == null ? null : data.first;
        BlockPos b = data == null ? null : data.second;
        ServerPlayNetworking.send(serverPlayer, new SelectionHighlightPayload(Optional.ofNullable(a), Optional.ofNullable(b)));
    }

    private static void message(Player player, String text) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(Component.literal(text));
        }
    }

}
