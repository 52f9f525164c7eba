// Stand-in of Minecraft, not the real game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public void register(Identifier id, T value) {
        entries.put(id, value);
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(entries.get(id));
    }
}
