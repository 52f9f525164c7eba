// Stand-in of the Fabric API, not the real one.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
