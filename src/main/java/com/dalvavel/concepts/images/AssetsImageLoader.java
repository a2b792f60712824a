/*
 * Loads an image bundled in the app's assets into an ImageView with Glide, and clears the view
 * when the path is empty. It first picks a request manager whose lifetime matches the view's host.
 * On a background thread, or when no activity hosts the view, that is the application. When a
 * support fragment owns the view, it is that fragment. Otherwise it is the activity. It then
 * builds an asset URI from the path, applies a new RequestOptions and starts the load into the view.
 */
package com.dalvavel.concepts.images;

import android.net.Uri;
import android.widget.ImageView;


import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;

public final class AssetsImageLoader implements ImageLoader {
  public static final int $stable = 0;

  @Override
  public void loadImageInto(ImageView imageView, String assetPath, boolean isThumbnail) {
    // An empty path clears the bitmap and returns early, so a recycled view does not keep showing
    // a previous image.
    if (!(assetPath.length() > 0)) {
      imageView.setImageBitmap(null);
      return;
    }

    // Glide.with(View) picks the request manager for the view as described above (application on a
    // background thread or without a hosting activity, else the owning support fragment, else the
    // activity); the decompiled form had that lookup inlined against Glide's private members.
    RequestManager requestManager = Glide.with(imageView);

    RequestBuilder requestBuilder = requestManager.load(Uri.parse("file:///android_asset/" + assetPath));

    // Default options: into(ImageView) applies the transformation the view's scale type asks for.
    RequestOptions requestOptions = new RequestOptions();

    requestBuilder.apply(requestOptions).into(imageView);
  }
}
