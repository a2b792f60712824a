/*
 * Binds the brush_gallery_pack layout, a ConstraintLayout whose seven required children become
 * final public fields. Each inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind checks the children in a fixed order and calls the private
 * constructor only when every lookup succeeds. Because every field is assigned once, a binding
 * stays tied to the one tree it was built from; a newly inflated tree needs its own bind call.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.brushes.R;
import com.dalvavel.concepts.brushes.view.BrushesGalleryPackTitle;
import com.dalvavel.concepts.brushes.view.BrushesListView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class BrushGalleryPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content. bind still requires it
   * like any other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final ImageView packPromoImageView;

  @NonNull
  public final BrushesGalleryPackTitle packTitle;

  @NonNull
  public final TextView priceBanner;

  @NonNull
  public final TextView purchasedBanner;

  /**
   * This field is typed only as View, so the layout can declare any view class for it without a
   * cast failing in bind.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final BrushesListView toolList;

  private BrushGalleryPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonsBarrier, @NonNull ImageView packPromoImageView,
      @NonNull BrushesGalleryPackTitle packTitle, @NonNull TextView priceBanner,
      @NonNull TextView purchasedBanner, @NonNull View titleBackground,
      @NonNull BrushesListView toolList) {
    this.rootView = rootView;
    this.buttonsBarrier = buttonsBarrier;
    this.packPromoImageView = packPromoImageView;
    this.packTitle = packTitle;
    this.priceBanner = priceBanner;
    this.purchasedBanner = purchasedBanner;
    this.titleBackground = titleBackground;
    this.toolList = toolList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushGalleryPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushGalleryPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters. The addView
    // below therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.brush_gallery_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrushGalleryPackBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and a break skips the rest. If priceBanner and
    // purchasedBanner were both absent, the message names priceBanner, because it is checked
    // first.
    missingId: {
      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = (Barrier) ViewModelUtils.findChildViewById(id, rootView);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.packPromoImageView;
      ImageView packPromoImageView = (ImageView) ViewModelUtils.findChildViewById(id, rootView);
      if (packPromoImageView == null) {
        break missingId;
      }

      id = R.id.packTitle;
      // Each cast assumes the layout declares exactly this class or a subclass of it. Any other
      // type raises ClassCastException during binding rather than later, at first use.
      BrushesGalleryPackTitle packTitle = (BrushesGalleryPackTitle) ViewModelUtils.findChildViewById(id, rootView);
      if (packTitle == null) {
        break missingId;
      }

      id = R.id.priceBanner;
      TextView priceBanner = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (priceBanner == null) {
        break missingId;
      }

      id = R.id.purchasedBanner;
      TextView purchasedBanner = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (purchasedBanner == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      // There is no cast here because the field is a plain View.
      View titleBackground = ViewModelUtils.findChildViewById(id, rootView);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.toolList;
      BrushesListView toolList = (BrushesListView) ViewModelUtils.findChildViewById(id, rootView);
      if (toolList == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; the cast fails for any other root.
      return new BrushGalleryPackBinding((ConstraintLayout) rootView, buttonsBarrier, packPromoImageView, packTitle, priceBanner, purchasedBanner, titleBackground, toolList);
    }
    // id still holds the lookup that failed, so its resource name goes into the message. If
    // ProtoKeyDispatcher.fail returns, bind returns null, and inflate returns that null to its
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
