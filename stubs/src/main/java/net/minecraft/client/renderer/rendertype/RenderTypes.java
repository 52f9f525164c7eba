// Stand-in of Minecraft, not the real game.
package net.minecraft.client.renderer.rendertype;

public final class RenderTypes {
    public static final RenderType LINES = new RenderType();

}
