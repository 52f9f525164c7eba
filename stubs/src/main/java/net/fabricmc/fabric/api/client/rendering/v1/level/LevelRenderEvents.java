// Stand-in of the Fabric API, not the real one.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

public final class LevelRenderEvents {
    public static final Event<AfterTranslucentTerrain> AFTER_TRANSLUCENT_TERRAIN =
        new Event<>(listeners -> context -> listeners.forEach(listener -> listener.afterTranslucentTerrain(context)));

    public interface AfterTranslucentTerrain {
        void afterTranslucentTerrain(LevelRenderContext context);
    }
}
