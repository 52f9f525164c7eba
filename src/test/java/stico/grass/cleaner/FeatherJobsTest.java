package stico.grass.cleaner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job as a player plays it: typed lines into the game's console, its printed lines back. */
class FeatherJobsTest {
    private static final String PASSED = "the game handles the click";

    @TempDir
    Path gameDir;

    private List<String> play(String... lines) throws Exception {
        // Reuses this JVM's java binary and class path so the game sees the mod and the stubs;
        // standard error is inherited so the log stays visible and never blocks on a full pipe.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
            .directory(gameDir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing the writer ends the game's standard input, which stops its read loop; without
        // it, readAllBytes below would wait forever.
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", lines) + "\n");
        }
        // All output is read before waitFor, since waiting first could stall a game whose output
        // fills the pipe.
        List<String> out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, game.waitFor());
        return out;
    }

    @Test
    void pickCorners() throws Exception {
        // The bare-handed use passes to the game, and a third corner picked with the feather
        // starts a new selection as point 1.
        assertEquals(List.of(PASSED, "已选择第 1 个点", "已选择第 2 个点", "已选择第 1 个点", "outline 3.0 0.0 3.0 #FF00FF00"), play(
            "place 0 0 0 minecraft:short_grass", "place 3 0 3 minecraft:short_grass",
            "use 0 0 0",
            "hold feather", "use 0 0 0", "use 2 0 2", "use 5 0 5", "render"));
    }

    @Test
    void clearRemovesOnlyTheCleanableBlocksInTheBox() throws Exception {
        // The first sneak use has no corners and only asks for two. After corners 0 0 0 and 2 1 2,
        // a sneak use on a block clears the grass, poppy and snow inside the box, but leaves the
        // stone and the grass at x 3 outside it.
        assertEquals(List.of(PASSED, "请先选择两个点", "已选择第 1 个点", "已选择第 2 个点", "已清除 3 个方块",
                "minecraft:air", "minecraft:stone", "minecraft:air", "minecraft:air", "minecraft:short_grass"), play(
            "place 0 0 0 minecraft:short_grass", "place 1 0 0 minecraft:stone", "place 1 1 1 minecraft:poppy",
            "place 2 1 2 minecraft:snow", "place 3 0 0 minecraft:short_grass",
            "hold feather", "use", "sneak on", "use",
            "sneak off", "use 0 0 0", "use 2 1 2", "sneak on", "use 1 0 0",
            "block 0 0 0", "block 1 0 0", "block 1 1 1", "block 2 1 2", "block 3 0 0"));
    }

    @Test
    void clearRefusesABoxWhoseSideReachesTheLimit() throws Exception {
        // A y span from 0 to 31 is accepted, while 0 to 32 is refused with the limit message. The
        // refused corners are dropped, so the next use asks for two points again.
        assertEquals(List.of("已选择第 1 个点", "已选择第 2 个点", "已清除 1 个方块",
                "已选择第 1 个点", "已选择第 2 个点", "区域过大，上限 128 x 32 x 128，请重新选点", "请先选择两个点"), play(
            "place 0 31 0 minecraft:snow", "hold feather",
            "use 0 0 0", "use 0 31 0", "sneak on", "use",
            "sneak off", "use 0 0 0", "use 0 32 0", "sneak on", "use", "use"));
    }

    @Test
    void cancel() throws Exception {
        // A bare-handed sneak attack reaches the game and keeps the corner, as the render shows.
        // With the feather it cancels, the next render prints no outline, and with nothing
        // selected the attack goes to the game again.
        assertEquals(List.of("已选择第 1 个点", PASSED, PASSED, "outline 0.0 0.0 0.0 #FF00FF00", "已取消所有选点", PASSED), play(
            "place 0 0 0 minecraft:short_grass", "hold feather", "use 0 0 0",
            "attack", "sneak on", "hold nothing", "attack", "render",
            "hold feather", "attack", "render", "attack"));
    }

    @Test
    void highlight() throws Exception {
        assertEquals(List.of("已选择第 1 个点", "outline 0.0 0.0 0.0 #FF00FF00",
                "已选择第 2 个点", "outline 0.0 0.0 0.0 #FF00FF00", "outline 1.0 0.0 1.0 #FF00FF00",
                "已选择第 1 个点", "outline 1.0 0.0 1.0 #FF00FF00", "outline 128.0 0.0 0.0 #FF00FF00"), play(
            "place 0 0 0 minecraft:short_grass", "place 1 0 0 minecraft:stone", "place 1 0 1 minecraft:snow",
            "place 128 0 0 minecraft:poppy", "place 129 0 0 minecraft:poppy", "hold feather",
            "use 0 0 0", "render", "use 1 0 1", "render", "use 200 0 0", "render"));
    }
}
