// Stand-in of Minecraft and its Fabric loader, not the real game: boots the blocks, starts the mods
// that fabric.mod.json names, then plays one player by typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public final class Main {
    private static final String ACTIONS = "actions: place X Y Z ID | block X Y Z | hold feather|nothing"
        + " | sneak on|off | use [X Y Z] | attack | render";

    private final Level level = new Level();
    private final ServerPlayer player = new ServerPlayer(level);
    private final Minecraft client = Minecraft.getInstance();
    private final LocalPlayer localPlayer;

    private Main() {
        MinecraftServer server = new MinecraftServer();
        server.player = player;
        client.singleplayerServer = server;
        client.level = new ClientLevel(level);
        localPlayer = new LocalPlayer(client.level);
    }

    /**
     * Unlike the game's Main, which parses launch options and opens a window, this one ignores its
     * arguments and serves actions until standard input closes.
     */
    public static void main(String[] args) throws Exception {
        // The chat and the log lines are Chinese, whatever the machine's own encoding.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8));
        BuiltInRegistries.bootStrap();
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            boolean read;
            try {
                read = game.act(line.trim().split("\\s+"));
            } catch (NumberFormatException e) {
                read = false;
            }
            if (!read) System.out.println(ACTIONS);
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private boolean act(String[] word) {
        // The key joins the verb with the word count, so use with three coordinates clicks a block
        // and bare use clicks with the held item; a wrong count or a bad number prints the action
        // list instead.
        switch (word[0] + " " + word.length) {
            case "place 5" -> {
                BlockPos pos = pos(word);
                Optional<Block> block = Optional.ofNullable(Identifier.tryParse(word[4])).flatMap(BuiltInRegistries.BLOCK::getOptional);
                if (block.isPresent()) {
                    level.setBlock(pos, block.get().defaultBlockState());
                } else {
                    System.out.println("no such block: " + word[4]);
                }
            }
            case "block 4" -> System.out.println(level.getBlockState(pos(word)).getBlock());
            case "hold 2" -> {
                if (!word[1].matches("feather|nothing")) return false;
                // Both the server player and the local player get the item, and below the sneak
                // flag too, since the use callbacks receive the server player and the attack
                // callback the local one.
                player.mainHandItem = localPlayer.mainHandItem = word[1].equals("feather") ? new ItemStack(Items.FEATHER) : ItemStack.EMPTY;
            }
            case "sneak 2" -> {
                if (!word[1].matches("on|off")) return false;
                player.sneaking = localPlayer.sneaking = word[1].equals("on");
            }
            case "use 4" -> {
                BlockHitResult hit = new BlockHitResult(pos(word));
                passed(UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, hit) == InteractionResult.PASS);
            }
            case "use 1" -> passed(UseItemCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND) == InteractionResult.PASS);
            case "attack 1" -> passed(!ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(client, localPlayer, 1));
            case "render 1" -> LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.invoker()
                .afterTranslucentTerrain(new LevelRenderContext(new PoseStack(), new MultiBufferSource.BufferSource()));
            default -> {
                return false;
            }
        }
        return true;
    }

    private static BlockPos pos(String[] word) {
        return new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
    }

    /** A click that no mod took is the game's own. */
    private static void passed(boolean passed) {
        if (passed) System.out.println("the game handles the click");
    }
}
