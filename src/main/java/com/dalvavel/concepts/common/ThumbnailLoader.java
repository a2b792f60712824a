/*
 * Declares reads of thumbnail data addressed by a relative part and a name: a bitmap sized to
 * given dimensions, a mutable bitmap, raw bytes, or an orientation with a fallback, all able to
 * throw IOException.
 */
package com.dalvavel.concepts.common;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.dalvavel.concepts.data.Loader;

import java.io.IOException;

public interface ThumbnailLoader extends Loader {
    Bitmap loadBitmap(String relativePart, String name, Point dims, boolean forceOpaque) throws IOException;
    Bitmap loadBitmapMutable(String relativePart, String name) throws IOException;
    byte[] loadByteArray(String relativePart, String name) throws IOException;
    Orientation orientation(String relativePart, String name, Orientation defaultOrientation, boolean ignoreCache) throws IOException;
}
