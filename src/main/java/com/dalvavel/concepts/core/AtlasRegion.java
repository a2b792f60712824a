/*
 * Pairs an atlas image's UUID with its texture rectangle, which packTextureAtlas fills as four
 * atlas fractions in left, top, right, bottom order; the array is stored as passed.
 */
package com.dalvavel.concepts.core;

import androidx.annotation.NonNull;

import java.util.UUID;

final class AtlasRegion {
    private final UUID identifier;
    public final UUID getIdentifier() {
        return identifier;
    }

    private final float[] texRegion;
    public final float[] getTexRegion() {
        return texRegion;
    }

    public AtlasRegion(@NonNull UUID identifier, @NonNull float[] texRegion) {
        this.identifier = identifier;
        this.texRegion = texRegion;
    }
}
