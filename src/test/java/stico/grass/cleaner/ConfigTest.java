/*
 * Checks how the mod's settings are created, read and repaired through the static Config API. With
 * no file or a broken one, defaults of 128 x 32 x 128 and 55 target blocks are written to disk and
 * used. An edited file's limits and ids replace the defaults, and malformed or unregistered ids
 * are dropped with a warning. All tests share one file path and Config's static state, so each
 * test writes the file it needs before loading rather than relying on test order.
 */
package stico.grass.cleaner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The settings job, in the folder config under target/, where the tests run. */
class ConfigTest {
    private static final Path FILE = Path.of("config", "grasscleaner.json");

    @BeforeAll
    static void bootGame() {
        // Config resolves ids against the block registry, and block() looks blocks up there, so
        // the registry must be filled first; otherwise every lookup would fail.
        BuiltInRegistries.bootStrap();
    }

    private static Block block(String path) {
        return BuiltInRegistries.BLOCK.getOptional(Identifier.fromNamespaceAndPath("minecraft", path)).orElseThrow();
    }

    /**
     * Reads the file back from disk, so it checks both what was written and what Config now holds.
     */
    private static void assertDefaultsWrittenAndUsed() throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(128, json.get("max_x").getAsInt());
        assertEquals(32, json.get("max_y").getAsInt());
        assertEquals(128, json.get("max_z").getAsInt());
        assertEquals(55, json.getAsJsonArray("target_blocks").size());
        assertEquals(128, Config.maxX());
        assertEquals(55, Config.cleanableCount());
    }

    @Test
    void theModsStartWritesTheDefaultsWhenThereIsNoFile() throws Exception {
        Files.deleteIfExists(FILE);
        new GrassCleaner().onInitialize();
        assertDefaultsWrittenAndUsed();
    }

    @Test
    void anEditedFilesLimitsAndIdsTakeEffect() throws Exception {
        Files.createDirectories(FILE.getParent());
        // The bare "vine" is expected to resolve in the minecraft namespace, so both entries count
        // and cleanableCount is 2.
        Files.writeString(FILE, "{\"max_x\": 10, \"max_y\": 5, \"max_z\": 20, \"target_blocks\": [\"minecraft:stone\", \"vine\"]}");
        Config.load(GrassCleaner.LOGGER);
        assertEquals(10, Config.maxX());
        assertEquals(5, Config.maxY());
        assertEquals(20, Config.maxZ());
        assertEquals(2, Config.cleanableCount());
        assertTrue(Config.isCleanable(block("stone")));
        assertTrue(Config.isCleanable(block("vine")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"not json", "{\"max_x\": 10, \"target_blocks\": null}"})
    void aBrokenFileIsRewrittenWithTheDefaults(String broken) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, broken);
        Config.load(GrassCleaner.LOGGER);
        assertDefaultsWrittenAndUsed();
    }

    @Test
    void invalidAndUnregisteredIdsAreSkippedWithAWarning() throws Exception {
        Files.createDirectories(FILE.getParent());
        // The uppercase id is rejected as malformed, and not_a_block parses but is not registered,
        // so only vine remains and the count is 1.
        Files.writeString(FILE, "{\"target_blocks\": [\"Minecraft:Snow\", \"minecraft:not_a_block\", \"minecraft:vine\"]}");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The warnings are expected on standard error; the original stream is restored in finally
        // so a failing load does not leave later output in this buffer.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            Config.load(GrassCleaner.LOGGER);
        } finally {
            System.setErr(err);
        }
        String warnings = log.toString(StandardCharsets.UTF_8);
        assertTrue(warnings.contains("target_blocks 中存在无效 id 格式: Minecraft:Snow"), warnings);
        assertTrue(warnings.contains("target_blocks 中存在未注册的方块: minecraft:not_a_block"), warnings);
        assertEquals(1, Config.cleanableCount());
        assertTrue(Config.isCleanable(block("vine")));
    }
}
