/*
 * Binds the store_content_oneoffs layout, a LinearLayout root carrying product views, store
 * product views, a brush pack scroller, an object market button and notice, a restore button,
 * several texts and a trial banner. inflate builds the layout detached and, if asked, adds it to
 * the parent before binding; bind can also be called on a root inflated elsewhere. bind checks
 * thirteen ids in constructor order and keeps the id being checked in a local. On the first null
 * it leaves the labeled block to report that id; only when all thirteen are present does it cast
 * the root and build the instance.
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
import com.dalvavel.concepts.store.view.StoreProductView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class StoreContentOneoffsBinding {
  /**
   * Exposed through getRoot; typed LinearLayout because bind casts to it after every lookup
   * passes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHorizontalScrollView brushPacksScroller;

  /**
   * brushProducts, objectLibrary and pdfProduct are StoreProductView while essentials and pdf are
   * ProductView, and each is cast to its own class in bind.
   */
  @NonNull
  public final StoreProductView brushProducts;

  @NonNull
  public final ProductView essentials;

  @NonNull
  public final StoreProductView objectLibrary;

  @NonNull
  public final Button objectMarketButton;

  @NonNull
  public final TextView objectMarketNotice;

  @NonNull
  public final ProductView pdf;

  @NonNull
  public final StoreProductView pdfProduct;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Button restoreButtonOneOffs;

  @NonNull
  public final TextView smallPrint;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final StoreBannerView trialBanner;

  /**
   * Private, reached only from bind with all thirteen views non-null.
   */
  private StoreContentOneoffsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHorizontalScrollView brushPacksScroller, @NonNull StoreProductView brushProducts,
      @NonNull ProductView essentials, @NonNull StoreProductView objectLibrary,
      @NonNull Button objectMarketButton, @NonNull TextView objectMarketNotice,
      @NonNull ProductView pdf, @NonNull StoreProductView pdfProduct,
      @NonNull TextView privacyPolicy, @NonNull Button restoreButtonOneOffs,
      @NonNull TextView smallPrint, @NonNull TextView termsOfService,
      @NonNull StoreBannerView trialBanner) {
    this.rootView = rootView;
    this.brushPacksScroller = brushPacksScroller;
    this.brushProducts = brushProducts;
    this.essentials = essentials;
    this.objectLibrary = objectLibrary;
    this.objectMarketButton = objectMarketButton;
    this.objectMarketNotice = objectMarketNotice;
    this.pdf = pdf;
    this.pdfProduct = pdfProduct;
    this.privacyPolicy = privacyPolicy;
    this.restoreButtonOneOffs = restoreButtonOneOffs;
    this.smallPrint = smallPrint;
    this.termsOfService = termsOfService;
    this.trialBanner = trialBanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreContentOneoffsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreContentOneoffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching is done by addView below, and that path
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.store_content_oneoffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreContentOneoffsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout lacking only smallPrint passes the first ten checks, sets id to
    // R.id.smallPrint and breaks, so termsOfService and trialBanner are never looked up.
    missingId: {
      id = R.id.brushPacksScroller;
      AutoHorizontalScrollView brushPacksScroller = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (brushPacksScroller == null) {
        break missingId;
      }

      id = R.id.brushProducts;
      StoreProductView brushProducts = (StoreProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (brushProducts == null) {
        break missingId;
      }

      id = R.id.essentials;
      ProductView essentials = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (essentials == null) {
        break missingId;
      }

      id = R.id.objectLibrary;
      StoreProductView objectLibrary = (StoreProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (objectLibrary == null) {
        break missingId;
      }

      id = R.id.objectMarketButton;
      Button objectMarketButton = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (objectMarketButton == null) {
        break missingId;
      }

      id = R.id.objectMarketNotice;
      TextView objectMarketNotice = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (objectMarketNotice == null) {
        break missingId;
      }

      id = R.id.pdf;
      ProductView pdf = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pdfProduct;
      StoreProductView pdfProduct = (StoreProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pdfProduct == null) {
        break missingId;
      }

      // privacyPolicy, termsOfService and trialBanner use the same R.id constants as
      // StoreContentFreeBinding.
      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.restoreButtonOneOffs;
      Button restoreButtonOneOffs = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (restoreButtonOneOffs == null) {
        break missingId;
      }

      id = R.id.smallPrint;
      TextView smallPrint = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (smallPrint == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.trialBanner;
      StoreBannerView trialBanner = (StoreBannerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (trialBanner == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of the wrong class fails here rather than
      // before the first lookup.
      return new StoreContentOneoffsBinding((LinearLayout) rootView, brushPacksScroller,
          brushProducts, essentials, objectLibrary, objectMarketButton, objectMarketNotice, pdf,
          pdfProduct, privacyPolicy, restoreButtonOneOffs, smallPrint, termsOfService, trialBanner);
    }
    // getResourceName gives e.g. "com.dalvavel.concepts:id/smallPrint", so the message names the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The null below is reached only if throwNullPointer returns rather than throwing.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
