/*
 * Immutable holder for a decoded image, as returned by Images.load. It holds the pixel buffer, its
 * bitmap format, width and height, orientation and pixels per inch. These are the same values
 * ImagesSaver.save takes, so a loaded image can be passed field by field back to a saver.
 */
package com.dalvavel.concepts.core;

import java.nio.ByteBuffer;

public final class ImagesLoadedImage {
    /**
     * The buffer reference is stored as given, so later writes through the caller's buffer also
     * show up here.
     */
    private final ByteBuffer pixels;
    private final BitmapFormat format;
    private final int width;
    private final int height;
    /**
     * Orientation is carried alongside the unrotated pixels, and nothing here applies it.
     */
    private final ImageOrientation orientation;
    private final float pixelsPerInch;

    public final ByteBuffer getPixels() {
        return this.pixels;
    }

    public final BitmapFormat getFormat() {
        return this.format;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ImageOrientation getOrientation() {
        return this.orientation;
    }

    public final float getPixelsPerInch() {
        return this.pixelsPerInch;
    }

    public ImagesLoadedImage(ByteBuffer pixels, BitmapFormat format, int width, int height, ImageOrientation orientation, float pixelsPerInch) {
        this.pixels = pixels;
        this.format = format;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.pixelsPerInch = pixelsPerInch;
    }
}
