/*
 * Loads an image from a URL into an ImageView, animated by default.
 */
package com.dalvavel.concepts.images

import android.widget.ImageView

public interface ImageLoader {
  public fun loadImageInto(imageView: ImageView, url: String, animate: Boolean = true)
}
