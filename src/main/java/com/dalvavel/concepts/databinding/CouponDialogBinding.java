/*
 * Inflates the coupon_dialog layout and binds its FrameLayout root and the single required
 * EditText, labelField. Both inflate overloads end in bind, which returns the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText labelField;

  private CouponDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText labelField) {
    this.rootView = rootView;
    this.labelField = labelField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params, and the explicit addView below decides attachment; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.labelField;
      EditText labelField = ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      // Reached only when labelField was found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new CouponDialogBinding((FrameLayout) rootView, labelField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
