/*
 * Shows the import gallery as a three-column grid with an import button. The constructor inflates
 * the layout and sets up the grid, its spacing and padding, and the adapter. The adapter's clicks
 * go through handleImageSelected to the view model's selectImage. viewModel must be set before any
 * click, because getViewModel throws while it is unset. updateList sends a new list to the adapter
 * and sets the import button's visibility and enabled state from that list.
 */
package com.dalvavel.concepts.importsupport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.importsupport.databinding.ImportImagesGalleryContentBinding;
import com.dalvavel.concepts.view.extensions.ViewXKt;
import com.dalvavel.concepts.view.recycler.SpacesItemDecoration;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ObjectCall;

public final class ImportImagesGalleryView extends ConstraintLayout {
  private final ImportImagesGalleryContentBinding binding;

  private final int margin;

  private final Button importButton;

  private final ImportImagesGalleryAdapter galleryAdapter;

  /**
   * Stays null until setViewModel is called.
   */
  public MediaStoreImagesViewModel viewModel;

  /**
   * Rebinds every cell, not only the items that changed.
   */
  private static final void notifyAdapter$adapterDataSetChanged(ImportImagesGalleryView view) {
    ImportImagesGalleryAdapter adapter = view.galleryAdapter;
    adapter.notifyDataSetChanged();
  }

  public final Button getImportButton() {
    return this.importButton;
  }

  public final MediaStoreImagesViewModel getViewModel() {
    if (this.viewModel != null) {
      return this.viewModel;
    } else {
      // The helper always throws, so the next line is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }

  public final void setViewModel(MediaStoreImagesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // View.post defers the work until after the current layout pass, so it runs with the new size
    // in place.
    this.post(() -> notifyAdapter$adapterDataSetChanged(this));
  }

  private static final Unit handleImageSelected(ImportImagesGalleryView view, MediaStoreImage image) {
    MediaStoreImagesViewModel model = view.getViewModel();
    model.selectImage(image);
    return Unit.INSTANCE;
  }

  public static void notifyAdapter(ImportImagesGalleryView view) {
    notifyAdapter$adapterDataSetChanged(view);
  }

  public static Unit onImageClicked(ImportImagesGalleryView view, MediaStoreImage image) {
    return handleImageSelected(view, image);
  }

  public final void updateList(List<MediaStoreImage> images) {
    // Decorations are invalidated so cell spacing is worked out again for the new list.
    this.binding.gallery.invalidateItemDecorations();
    this.galleryAdapter.submitList((List) images);
    // The button is hidden when the list is empty and enabled only if some image is selected. For
    // example, five images with none selected leave it shown but disabled.
    ViewXKt.hidden(this.binding.importButton, images.isEmpty());
    Button button = this.binding.importButton;
    boolean anySelected = false;
    if (!images.isEmpty()) {
      Iterator<MediaStoreImage> iterator = images.iterator();

      while (iterator.hasNext()) {
        MediaStoreImage image = iterator.next();
        if (image.getSelected()) {
          anySelected = true;
          break;
        }
      }
    }
    button.setEnabled(anySelected);
  }

  public final void setThemeColors(int tintColor) {
    this.binding.digitalButtonUnderline.setBackgroundColor(tintColor);
    this.binding.photosTitle.setTextColor(tintColor);
    // The import button text is always white, whatever tint is passed.
    this.binding.importButton.setTextColor(this.getContext().getColor(com.dalvavel.concepts.common.R.color.white));
  }

  public ImportImagesGalleryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ImportImagesGalleryContentBinding inflated = ImportImagesGalleryContentBinding.inflate(LayoutInflater.from(context), this);
    this.binding = inflated;
    this.margin = this.getResources().getDimensionPixelSize(R.dimen.photo_picker_margin_padded);
    Button button = this.binding.importButton;
    this.importButton = button;
    this.galleryAdapter = new ImportImagesGalleryAdapter(new ObjectCall(this, (byte) 7));
    // Cells are spaced 4 dp apart across three columns. The same column count goes to both the
    // layout manager and the decoration so they agree.
    byte margin = 4;
    int itemOffset = ResourcesXKt.dpToPx(margin);
    RecyclerView gallery = this.binding.gallery;
    byte columns = 3;
    gallery.setLayoutManager(new GridLayoutManager(getContext(), columns));
    gallery.setItemAnimator(new NoChangeItemAnimator());
    gallery.setAdapter(this.galleryAdapter);
    gallery.addItemDecoration(new SpacesItemDecoration(itemOffset, columns));
    RecyclerView paddedGallery = this.binding.gallery;
    // Only the horizontal padding is replaced with the margin dimension. The top and bottom
    // padding are kept.
    paddedGallery.setPadding(this.margin, paddedGallery.getPaddingTop(), this.margin, paddedGallery.getPaddingBottom());
    this.setClipToOutline(true);
  }
}
