// Stand-in of Minecraft, not the real game.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item();
    public static final Item FEATHER = new Item();

}
