/*
 * Singleton that returns a color's hue in degrees, from 0 up to 360, through Color.colorToHSV.
 */
package com.dalvavel.concepts.extensions;

import android.graphics.Color;

public final class ColorX {
    public static final ColorX INSTANCE = new ColorX();
    public static final int $stable = 8;
    /**
     * Every call writes into this one array; hue reads index 0 right after it is filled.
     */
    private static final float[] floatArray = {0.0f, 0.0f, 0.0f};

    private ColorX() {
    }

    public final float hue(int i) {
        Color.colorToHSV(i, floatArray);
        return floatArray[0];
    }
}
