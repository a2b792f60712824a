/*
 * Binds MediaStoreImage items to grid cells of the import picker, with list diffing driven by the
 * image diff callback. Every holder gets the same click callback. On each bind the adapter reads
 * the image last stored in the cell's root tag, to learn whether this cell is the same image
 * losing its selection. It then stores the new image there, sets the selection background, loads
 * the thumbnail through Glide and sets the cell's scale.
 */
package com.dalvavel.concepts.importsupport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.BaseRequestOptions;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public final class ImportImagesGalleryAdapter extends ListAdapter {
  private final Function1<MediaStoreImage, Unit> onClick;

  public ImportImagesGalleryAdapter(Function1<? super MediaStoreImage, Unit> onClick) {
    super(MediaStoreImage.Companion.getDiffCallback());
    this.onClick = (Function1<MediaStoreImage, Unit>) onClick;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Forwards the untyped callback to the typed overload below.
    onBindViewHolder((ImportImagesViewHolder) holder, position);
  }

  @Override
  public ImportImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
    return new ImportImagesViewHolder(view, this.onClick);
  }

  public void onBindViewHolder(ImportImagesViewHolder holder, int position) {
    boolean wasSelectedItem;
    MediaStoreImage image = (MediaStoreImage) this.getItem(position);

    // Matching ids mean the same image is being rebound, for example after its selection changed,
    // rather than the holder being recycled for a different image.
    if (holder.getRootView().getTag() != null) {
      Object tag = holder.getRootView().getTag();
      wasSelectedItem = ((MediaStoreImage) tag).getId() == image.getId();
    } else {
      wasSelectedItem = false;
    }

    // The holder's click handler reads this tag to know which image was tapped, so it must be set
    // on every bind.
    holder.getRootView().setTag(image);

    holder.getRootView().setBackground(image.getSelected() ? holder.getRootView().getContext().getDrawable(R.drawable.photo_picker_selected) : null);

    BaseRequestOptions requestBuilder = Glide.with(holder.getImageView().getContext()).load(image.getContentUri());
    ((RequestBuilder) requestBuilder.fitCenter()).into(holder.getImageView());

    // A selected cell shrinks to 75% over 200 ms. A cell whose same image was just deselected
    // grows back with animation. Any other cell, such as a recycled holder, snaps to full size at
    // once so it does not keep a stale scale.
    if (image.getSelected()) {
      DecelerateInterpolator supressWithInterpolator = new DecelerateInterpolator(2);
      holder.getImageView().animate().setInterpolator(supressWithInterpolator).scaleX(0.75f).scaleY(0.75f).setDuration(200L).start();
    } else if (wasSelectedItem) {
      DecelerateInterpolator supressWithInterpolator = new DecelerateInterpolator(2);
      holder.getImageView().animate().setInterpolator(supressWithInterpolator).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
    } else {
      holder.getImageView().setScaleX(1.0f);
      holder.getImageView().setScaleY(1.0f);
    }

  }
}
