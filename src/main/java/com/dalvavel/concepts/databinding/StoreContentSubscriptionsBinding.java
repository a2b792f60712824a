/*
 * Holds the nine required views of store_content_subscriptions together with their LinearLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind looks the views up by
 * id in field order, casts each to its declared type and builds the binding only when every lookup
 * returns a view. The first id not found is reported by its resource name, and no partial binding
 * is ever made.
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

/**
 * Binds store_content_subscriptions, a LinearLayout with the monthly and yearly subscription
 * product views, a trial banner, the restore, manage and redeem-coupon buttons and the privacy
 * policy and terms text views (read by StoreSubscriptionsFragment).
 */
public final class StoreContentSubscriptionsBinding {
  /**
   * The root that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button manageButtonSubs;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Button redeemCoupon;

  @NonNull
  public final Button restoreButtonSubs;

  @NonNull
  public final ProductView subscriptionMonthly;

  @NonNull
  public final ProductView subscriptionYearly;

  @NonNull
  public final TextView subscriptionsDetailsC;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final StoreBannerView trialBanner;

  private StoreContentSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button manageButtonSubs, @NonNull TextView privacyPolicy,
      @NonNull Button redeemCoupon, @NonNull Button restoreButtonSubs,
      @NonNull ProductView subscriptionMonthly, @NonNull ProductView subscriptionYearly,
      @NonNull TextView subscriptionsDetailsC, @NonNull TextView termsOfService,
      @NonNull StoreBannerView trialBanner) {
    this.rootView = rootView;
    this.manageButtonSubs = manageButtonSubs;
    this.privacyPolicy = privacyPolicy;
    this.redeemCoupon = redeemCoupon;
    this.restoreButtonSubs = restoreButtonSubs;
    this.subscriptionMonthly = subscriptionMonthly;
    this.subscriptionYearly = subscriptionYearly;
    this.subscriptionsDetailsC = subscriptionsDetailsC;
    this.termsOfService = termsOfService;
    this.trialBanner = trialBanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout params
   * built for a parent.
   */
  @NonNull
  public static StoreContentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The inflater itself never attaches the root.
   */
  @NonNull
  public static StoreContentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout's root; keeping
    // it false and calling addView separately means bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.store_content_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreContentSubscriptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so on break it holds the first missing view; with
    // manageButtonSubs and privacyPolicy found but redeemCoupon missing, the message names
    // redeemCoupon regardless of the six views after it.
    missingId: {
      id = R.id.manageButtonSubs;
      // Each result is cast to the field's type, so a view with the right id but an incompatible
      // class throws ClassCastException instead of breaking out.
      Button manageButtonSubs = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (manageButtonSubs == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.redeemCoupon;
      Button redeemCoupon = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (redeemCoupon == null) {
        break missingId;
      }

      id = R.id.restoreButtonSubs;
      Button restoreButtonSubs = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (restoreButtonSubs == null) {
        break missingId;
      }

      id = R.id.subscriptionMonthly;
      // ProductView and StoreBannerView come from the app's store.view package, so these ids must
      // sit on views of those classes or their subclasses.
      ProductView subscriptionMonthly = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (subscriptionMonthly == null) {
        break missingId;
      }

      id = R.id.subscriptionYearly;
      ProductView subscriptionYearly = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (subscriptionYearly == null) {
        break missingId;
      }

      id = R.id.subscriptionsDetailsC;
      TextView subscriptionsDetailsC = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (subscriptionsDetailsC == null) {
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

      // Reached only after all nine lookups succeed; the root must itself be a LinearLayout or the
      // cast throws ClassCastException.
      return new StoreContentSubscriptionsBinding((LinearLayout) rootView, manageButtonSubs,
          privacyPolicy, redeemCoupon, restoreButtonSubs, subscriptionMonthly, subscriptionYearly,
          subscriptionsDetailsC, termsOfService, trialBanner);
    }
    // getResourceName maps the numeric id back to its name for the message handed to
    // ProtoKeyDispatcher.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
