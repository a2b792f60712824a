/*
 * Loads images from the app's assets folder through Picasso, either asynchronously into an
 * ImageView or synchronously as a Drawable.
 */
package com.dalvavel.concepts.images

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.squareup.picasso.Picasso

class PicassoAssetsImageLoader(private val resources: Resources) : ImageLoader {

    override fun loadImageInto(imageView: ImageView, imagePath: String, fade: Boolean) {
        if (imagePath.isNotEmpty()) {
            Picasso.get()
                .load("file:///android_asset/$imagePath")
                .let { if (!fade) { it.noFade() } else { it } }
                .into(imageView)
        } else {
            // An empty path clears the view instead of starting a load.
            imageView.setImageBitmap(null)
        }
    }

    fun loadBitmapDrawable(imagePath: String): Drawable {
        // Picasso's synchronous get() blocks the caller and may not be run on the main thread.
        val bitmap = Picasso.get().load("file:///android_asset/$imagePath").get()
        return BitmapDrawable(resources, bitmap)
    }
}
