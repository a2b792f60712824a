/*
 * Declares how bitmaps are fetched by layer index or by requested size.
 */
package com.dalvavel.concepts.layers;

import android.graphics.Bitmap;

public interface ThumbnailLoader {

    Bitmap getBitmap(int layerIndex);

    Bitmap emptyThumbnail(int requestedSize);

}
