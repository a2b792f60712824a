/*
 * Binds the brushes_gallery_view_content layout, a LinearLayout whose eight required children are
 * exposed as final fields. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up the children one by one in a fixed order and constructs the binding only after all
 * eight are found. If any child is missing, bind reports the resource name of the first missing
 * id.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.brushes.R;
import com.dalvavel.concepts.brushes.view.BrushesGalleryListView;
import com.dalvavel.concepts.view.NoNetworkBanner;
import com.dalvavel.concepts.view.RatioImageView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class BrushesGalleryViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView brushPreviewImage;

  @NonNull
  public final BrushesGalleryListView brushesGalleryListView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * The resource id is dialog_top_bar, while the field is dialogTopBar. Renaming either one means
   * updating the lookup in bind.
   */
  @NonNull
  public final FrameLayout dialogTopBar;

  /**
   * This field is typed as plain View and is not cast in bind, so the layout may use any view
   * class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final NoNetworkBanner noNetworkBanner;

  @NonNull
  public final TabLayout tabBar;

  private BrushesGalleryViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView brushPreviewImage,
      @NonNull BrushesGalleryListView brushesGalleryListView, @NonNull ImageButton closeBtn,
      @NonNull FrameLayout dialogTopBar, @NonNull View divider, @NonNull ImageButton infoBtn,
      @NonNull NoNetworkBanner noNetworkBanner, @NonNull TabLayout tabBar) {
    this.rootView = rootView;
    this.brushPreviewImage = brushPreviewImage;
    this.brushesGalleryListView = brushesGalleryListView;
    this.closeBtn = closeBtn;
    this.dialogTopBar = dialogTopBar;
    this.divider = divider;
    this.infoBtn = infoBtn;
    this.noNetworkBanner = noNetworkBanner;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushesGalleryViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushesGalleryViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the parent provide only layout parameters. The
    // later addView means attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.brushes_gallery_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrushesGalleryViewContentBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks run in declaration order, and id keeps the last one tried. If closeBtn and
    // tabBar were both absent, the first break happens at closeBtn, so the message names closeBtn
    // and tabBar is never looked up.
    missingId: {
      id = R.id.brushPreviewImage;
      // Every cast in this block expects that exact class or a subclass in the layout; a mismatch
      // raises ClassCastException during binding.
      RatioImageView brushPreviewImage = (RatioImageView) ViewModelUtils.findChildViewById(id, rootView);
      if (brushPreviewImage == null) {
        break missingId;
      }

      id = R.id.brushesGalleryListView;
      BrushesGalleryListView brushesGalleryListView = (BrushesGalleryListView) ViewModelUtils.findChildViewById(id, rootView);
      if (brushesGalleryListView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewModelUtils.findChildViewById(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_top_bar;
      FrameLayout dialogTopBar = (FrameLayout) ViewModelUtils.findChildViewById(id, rootView);
      if (dialogTopBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewModelUtils.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = (ImageButton) ViewModelUtils.findChildViewById(id, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.noNetworkBanner;
      NoNetworkBanner noNetworkBanner = (NoNetworkBanner) ViewModelUtils.findChildViewById(id, rootView);
      if (noNetworkBanner == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = (TabLayout) ViewModelUtils.findChildViewById(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BrushesGalleryViewContentBinding((LinearLayout) rootView, brushPreviewImage,
          brushesGalleryListView, closeBtn, dialogTopBar, divider, infoBtn, noNetworkBanner, tabBar);
    }
    // id still refers to the missing child, and its package:type/entry name is appended to the
    // message. If ProtoKeyDispatcher.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
