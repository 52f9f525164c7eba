// Stand-in of Minecraft, not the real game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    private final List<String> outlines = new ArrayList<>();

    public void addOutline(double x, double y, double z, int argb) {
        // Stores one text line per outline, where the game's VertexConsumer receives vertex data
        // instead.
        outlines.add(String.format("outline %s %s %s #%08X", x, y, z, argb));
    }

    public List<String> outlines() {
        return outlines;
    }
}
