/*
 * Binds the store_content_free layout: a ProductView, a StoreBannerView, a restore button and two
 * texts under a LinearLayout root. Both inflate overloads inflate the layout detached from any
 * parent, add it to the parent only on request, and pass it to bind. bind looks up five ids in a
 * fixed order, stops at the first null, and builds the instance only when all five are present.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.store.view.ProductView;
import com.dalvavel.concepts.store.view.StoreBannerView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class StoreContentFreeBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout after the five lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductView basics;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Button restoreButtonFree;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final StoreBannerView trialBanner;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private StoreContentFreeBinding(@NonNull LinearLayout rootView, @NonNull ProductView basics,
      @NonNull TextView privacyPolicy, @NonNull Button restoreButtonFree,
      @NonNull TextView termsOfService, @NonNull StoreBannerView trialBanner) {
    this.rootView = rootView;
    this.basics = basics;
    this.privacyPolicy = privacyPolicy;
    this.restoreButtonFree = restoreButtonFree;
    this.termsOfService = termsOfService;
    this.trialBanner = trialBanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreContentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreContentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while still using parent for layout params;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_content_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreContentFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If basics and trialBanner were both missing, id would still hold R.id.basics at the break,
    // since basics is checked first.
    missingId: {
      id = R.id.basics;
      ProductView basics = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (basics == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.restoreButtonFree;
      Button restoreButtonFree = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (restoreButtonFree == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.trialBanner;
      // A view with this id that is not a StoreBannerView fails the cast rather than taking the
      // missing-view path.
      StoreBannerView trialBanner = (StoreBannerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (trialBanner == null) {
        break missingId;
      }

      return new StoreContentFreeBinding((LinearLayout) rootView, basics, privacyPolicy,
          restoreButtonFree, termsOfService, trialBanner);
    }
    // Resource name in package:type/entry form, e.g. "com.dalvavel.concepts:id/trialBanner".
    String missingId = rootView.getResources().getResourceName(id);
    // The null below is returned only if throwNullPointer returns normally.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
