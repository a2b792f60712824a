/*
 * Wraps the discrete_button_option_content layout, holding typed references to its LinearLayout
 * root, its two TextViews and its AutoHorizontalScrollView child. Either inflate overload ends in
 * bind, which looks up each child by id in a fixed order and builds the binding only when all
 * three are found; otherwise it reports the first missing id by its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DiscreteButtonOptionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDescription;

  @NonNull
  public final TextView buttonName;

  @NonNull
  public final AutoHorizontalScrollView options;

  private DiscreteButtonOptionContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDescription, @NonNull TextView buttonName,
      @NonNull AutoHorizontalScrollView options) {
    this.rootView = rootView;
    this.buttonDescription = buttonDescription;
    this.buttonName = buttonName;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscreteButtonOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscreteButtonOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the new root, while a given parent still
    // supplies layout params; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.discrete_button_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscreteButtonOptionContentBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block with the missing id.
    int id;
    missingId: {
      id = R.id.buttonDescription;
      TextView buttonDescription = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (buttonDescription == null) {
        break missingId;
      }

      id = R.id.buttonName;
      TextView buttonName = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.options;
      AutoHorizontalScrollView options = (AutoHorizontalScrollView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (options == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; rootView must be a LinearLayout or this
      // cast fails.
      return new DiscreteButtonOptionContentBinding((LinearLayout) rootView, buttonDescription,
          buttonName, options);
    }
    // id still holds the lookup that failed, so a missing options child, for example, is reported
    // by the full resource name of R.id.options.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns.
    return null;
  }
}
