/*
 * Binds store_thankyou_subscription by looking up its six required views in field order:
 * closeButton, message, nextButton and the three store texts. inflate builds the tree and hands
 * its root to bind. The binding exists only once all six views are found. The first missing id is
 * reported by its resource name through ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Binding of layout store_thankyou_subscription, the thank-you dialog after a purchase
 * (store/StoreFragmentComposition showThanks): title, subtitle and body texts, the message, the
 * close button (an image, tinted in light mode) and the next button.
 */
public final class StoreThankyouSubscriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView message;

  /**
   * Typed as a plain View, so the layout may give nextButton any view class.
   */
  @NonNull
  public final View nextButton;

  @NonNull
  public final TextView storeBodyText;

  @NonNull
  public final TextView storeSubtitleText;

  @NonNull
  public final TextView storeTitleText;

  private StoreThankyouSubscriptionBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull TextView message, @NonNull View nextButton, @NonNull TextView storeBodyText,
      @NonNull TextView storeSubtitleText, @NonNull TextView storeTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
    this.nextButton = nextButton;
    this.storeBodyText = storeBodyText;
    this.storeSubtitleText = storeSubtitleText;
    this.storeTitleText = storeTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params built for a
   * parent.
   */
  @NonNull
  public static StoreThankyouSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreThankyouSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return parent instead of
    // the layout root, which bind needs; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.store_thankyou_subscription, parent, false);
    // This branch needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreThankyouSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; with
    // closeButton and message found and nextButton missing, the report names nextButton.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.nextButton;
      View nextButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.storeBodyText;
      TextView storeBodyText = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (storeBodyText == null) {
        break missingId;
      }

      id = R.id.storeSubtitleText;
      TextView storeSubtitleText = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (storeSubtitleText == null) {
        break missingId;
      }

      id = R.id.storeTitleText;
      TextView storeTitleText = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (storeTitleText == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views; the root is stored as a plain View, so
      // any root type is accepted.
      return new StoreThankyouSubscriptionBinding(rootView, closeButton, message, nextButton,
          storeBodyText, storeSubtitleText, storeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
