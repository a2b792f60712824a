/*
 * Binds store_error by looking up its two required views, message and then okButton. inflate
 * builds the tree and passes its root to bind. The binding is created only when both views are
 * found; otherwise the first missing id is reported by name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Binding of layout store_error: the message text and the OK button of the store's message dialog
 * (store/StoreFragmentComposition showUserMessage).
 */
public final class StoreErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okButton;

  private StoreErrorBinding(@NonNull View rootView, @NonNull TextView message,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.message = message;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params built for a parent.
   */
  @NonNull
  public static StoreErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_error, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (okButton == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so the layout may use any root type.
      return new StoreErrorBinding(rootView, message, okButton);
    }
    // id still holds the id of the lookup that failed, here message or okButton.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
