/*
 * Display metrics: pixel width and height, pixels per inch, and density factor.
 */
package com.dalvavel.concepts.core;

public interface Display {
    int widthPixels();
    int heightPixels();
    float pixelsPerInch();
    float density();
}
