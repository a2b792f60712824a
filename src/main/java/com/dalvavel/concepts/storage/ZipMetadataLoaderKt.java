/*
 * Classifies a bitmap as Landscape when wider than tall, otherwise Portrait, so square bitmaps
 * count as Portrait.
 */
package com.dalvavel.concepts.storage;

import android.graphics.Bitmap;

import com.dalvavel.concepts.common.Orientation;

public final class ZipMetadataLoaderKt {
    static final Orientation orientation(Bitmap bitmap) {
        return bitmap.getWidth() > bitmap.getHeight() ? Orientation.Landscape : Orientation.Portrait;
    }
}
