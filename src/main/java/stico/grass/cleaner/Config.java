/*
 * Holds the mod's settings, read from and written to grasscleaner.json in the Fabric config
 * directory through Gson, and exposed through static getters over one shared instance. load
 * replaces that instance from the file or keeps the defaults, then resolveBlocks turns the
 * target_blocks id strings into a set of registered Block objects that isCleanable and
 * cleanableCount query. Until load has run, the instance holds the defaults but an empty block
 * set, so isCleanable answers false for every block.
 */
package stico.grass.cleaner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import org.slf4j.Logger;

public final class Config {

    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("grasscleaner.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Largest selection size per axis in blocks; a box passes only when each corner-to-corner
     * difference is below the limit, so 128 allows up to 128 blocks across.
     */
    public int max_x = 128;
    public int max_y = 32;
    public int max_z = 128;

    // 默认清除：雪、苔藓地毯、蘑菇与菌类、草与花、下界植被、垂落植物、藤蔓类、水生植物、幽匿脉络、蜘蛛网等。
    public List<String> target_blocks = new ArrayList<>(List.of(
            "minecraft:snow",
            "minecraft:moss_carpet",
            "minecraft:pale_moss_carpet",
            "minecraft:pale_hanging_moss",
            "minecraft:brown_mushroom",
            "minecraft:red_mushroom",
            "minecraft:crimson_fungus",
            "minecraft:warped_fungus",
            "minecraft:short_grass",
            "minecraft:fern",
            "minecraft:short_dry_grass",
            "minecraft:bush",
            "minecraft:dead_bush",
            "minecraft:dandelion",
            "minecraft:poppy",
            "minecraft:blue_orchid",
            "minecraft:allium",
            "minecraft:azure_bluet",
            "minecraft:red_tulip",
            "minecraft:orange_tulip",
            "minecraft:white_tulip",
            "minecraft:pink_tulip",
            "minecraft:oxeye_daisy",
            "minecraft:cornflower",
            "minecraft:lily_of_the_valley",
            "minecraft:closed_eyeblossom",
            "minecraft:open_eyeblossom",
            "minecraft:pink_petals",
            "minecraft:wildflowers",
            "minecraft:leaf_litter",
            "minecraft:firefly_bush",
            "minecraft:crimson_roots",
            "minecraft:warped_roots",
            "minecraft:nether_sprouts",
            "minecraft:weeping_vines",
            "minecraft:weeping_vines_plant",
            "minecraft:twisting_vines",
            "minecraft:twisting_vines_plant",
            "minecraft:vine",
            "minecraft:tall_grass",
            "minecraft:large_fern",
            "minecraft:tall_dry_grass",
            "minecraft:sunflower",
            "minecraft:lilac",
            "minecraft:rose_bush",
            "minecraft:peony",
            "minecraft:glow_lichen",
            "minecraft:hanging_roots",
            "minecraft:lily_pad",
            "minecraft:seagrass",
            "minecraft:tall_seagrass",
            "minecraft:kelp",
            "minecraft:kelp_plant",
            "minecraft:sculk_vein",
            "minecraft:cobweb"
    ));

    /**
     * Replaced wholesale by load rather than mutated, so the getters read whichever instance was
     * installed last.
     */
    private static Config INSTANCE = new Config();

    /**
     * Resolved form of target_blocks; transient keeps it out of the saved JSON, so it holds blocks
     * only after resolveBlocks has run on the current instance. Being a set, a repeated id counts
     * once in cleanableCount.
     */
    private final transient Set<Block> cleanableBlocks = new HashSet<>();

    private Config() {
    }

    public static int maxX() {
        return INSTANCE.max_x;
    }

    public static int maxY() {
        return INSTANCE.max_y;
    }

    public static int maxZ() {
        return INSTANCE.max_z;
    }

    public static boolean isCleanable(Block block) {
        return INSTANCE.cleanableBlocks.contains(block);
    }

    public static int cleanableCount() {
        return INSTANCE.cleanableBlocks.size();
    }

    public static void load(Logger logger) {
        if (Files.exists(PATH)) {
            try {
                String raw = Files.readString(PATH);
                JsonObject json = JsonParser.parseString(raw).getAsJsonObject();
                // Gson builds the instance through the private no-argument constructor, so fields
                // absent from the file keep their defaults.
                INSTANCE = GSON.fromJson(json, Config.class);
                resolveBlocks();
                logger.info("已加载配置文件: {}", PATH);
            } catch (Exception e) {
                // Any failure, from an unreadable file to malformed JSON or a non-object root,
                // discards the file's contents and overwrites the file with defaults.
                logger.warn("配置文件解析失败，将使用默认值并重新生成。{}", e.toString());
                INSTANCE = new Config();
                resolveBlocks();
                save();
            }
        } else {
            // With no file yet, the defaults are resolved and written out so there is a file to
            // edit.
            resolveBlocks();
            save();
            logger.info("已生成默认配置文件: {}", PATH);
        }
    }

    /**
     * Each entry must parse as an identifier and name a registered block; otherwise it is logged
     * and skipped, so one bad id never empties the whole set.
     */
    private static void resolveBlocks() {
        INSTANCE.cleanableBlocks.clear();
        for (String rawId : INSTANCE.target_blocks) {
            Identifier id = Identifier.tryParse(rawId);
            if (id == null) {
                GrassCleaner.LOGGER.warn("target_blocks 中存在无效 id 格式: {}", rawId);
                continue;
            }
            Block block = BuiltInRegistries.BLOCK.getOptional(id).orElse(null);
            if (block == null) {
                GrassCleaner.LOGGER.warn("target_blocks 中存在未注册的方块: {}", rawId);
                continue;
            }
            INSTANCE.cleanableBlocks.add(block);
        }
    }

    /**
     * Creates the config directory if needed; a write failure is only logged, and the in-memory
     * settings stay in use.
     */
    private static void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            GrassCleaner.LOGGER.warn("无法保存配置文件: {}", e.toString());
        }
    }
}
