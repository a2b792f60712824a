/*
 * Holds two shared constants: an integer width of 96 and a float radius of 4.0.
 */
package com.dalvavel.concepts.gallery.effects;

public final class BlurBackgroundKt {
    public static final int imageWidth = 96;
    public static final float blurRadius = 4.0f;
}
