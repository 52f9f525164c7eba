// Stand-in of Minecraft, not the real game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();

    private static final String BLOCKS = "air stone dirt grass_block snow moss_carpet pale_moss_carpet pale_hanging_moss"
        + " brown_mushroom red_mushroom crimson_fungus warped_fungus short_grass fern short_dry_grass bush dead_bush"
        + " dandelion poppy blue_orchid allium azure_bluet red_tulip orange_tulip white_tulip pink_tulip oxeye_daisy"
        + " cornflower lily_of_the_valley closed_eyeblossom open_eyeblossom pink_petals wildflowers leaf_litter"
        + " firefly_bush crimson_roots warped_roots nether_sprouts weeping_vines weeping_vines_plant twisting_vines"
        + " twisting_vines_plant vine tall_grass large_fern tall_dry_grass sunflower lilac rose_bush peony glow_lichen"
        + " hanging_roots lily_pad seagrass tall_seagrass kelp kelp_plant sculk_vein cobweb";

    /** Registers the game's blocks; the game does this once at start, before any mod. */
    public static void bootStrap() {
        // Registers only the names in BLOCKS, each as a plain Block, where the game registers all
        // of its blocks.
        for (String path : BLOCKS.split(" ")) {
            Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
            BLOCK.register(id, new Block(id));
        }
    }
}
