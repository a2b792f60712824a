/*
 * Holds one gallery cell: its root view and its image view. A click on the root reads the
 * MediaStoreImage that the adapter stored in the root's tag and passes it to the click callback.
 * The click is ignored when the tag is not an image, as happens before the first bind.
 */
package com.dalvavel.concepts.importsupport;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ImportImagesViewHolder extends RecyclerView.ViewHolder {
  private final View rootView;

  private final ImageView imageView;

  private static final void handleRootClick$click(ImportImagesViewHolder holder, Function1 onClick, View view) {
    MediaStoreImage image;
    label16:
    {
      Object tag = holder.rootView.getTag();
      if (tag instanceof MediaStoreImage) {
        image = (MediaStoreImage) tag;
        if (tag != null) {
          break label16;
        }
      }

      image = null;
    }

    MediaStoreImage media = image;
    if (media != null) {
      onClick.invoke(media);
    }

  }

  public static void onRootClick(ImportImagesViewHolder holder, Function1 onClick, View view) {
    handleRootClick$click(holder, onClick, view);
  }

  public final ImageView getImageView() {
    return this.imageView;
  }

  public final View getRootView() {
    return this.rootView;
  }

  public ImportImagesViewHolder(View rootView, Function1<? super MediaStoreImage, Unit> onClick) {
    super(rootView);
    this.rootView = rootView;
    View view = this.rootView.findViewById(R.id.image);
    this.imageView = (ImageView) view;
    // Clipping to the outline makes the image follow the shape of its background.
    this.imageView.setClipToOutline(true);
    // The listener keeps this holder and the callback, so each click reads the tag as it stands at
    // click time.
    this.rootView.setOnClickListener(v -> onRootClick(this, onClick, v));
  }
}
