// Stand-in of Minecraft, not the real game.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** The stand-in's camera stays at the world origin. */
public class Camera {
    public Vec3 position() {
        return new Vec3(0, 0, 0);
    }
}
