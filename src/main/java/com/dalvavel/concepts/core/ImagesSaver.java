/*
 * Encodes raw pixels with their format, size, orientation and resolution into a byte buffer, and
 * reports whether orientation is supported.
 */
package com.dalvavel.concepts.core;

import java.nio.ByteBuffer;

public interface ImagesSaver {
    boolean supportsOrientation();
    ByteBuffer save(ByteBuffer pixels, BitmapFormat format, int width, int height, ImageOrientation orientation, float pixelsPerInch);
}
