/*
 * Image codec entry point that decodes bytes into pixels and provides PNG or JPEG savers.
 */
package com.dalvavel.concepts.core;

import java.nio.ByteBuffer;

public interface Images {
    ImagesLoadedImage load(ByteBuffer byteBuffer, BitmapFormat bitmapFormat);
    ImagesSaver pngSaver();
    ImagesSaver jpegSaver();
}
