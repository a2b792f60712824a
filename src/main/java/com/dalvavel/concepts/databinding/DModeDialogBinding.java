/*
 * Inflates the d_mode_dialog layout and binds its ConstraintLayout root together with the
 * LinearLayout optionsList beneath it. Both inflate overloads lead into bind. bind returns the
 * binding only if optionsList is present; otherwise it throws with that id's resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class DModeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout optionsList;

  private DModeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout optionsList) {
    this.rootView = rootView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to take layout params from; attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DModeDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.options_list;
      // The lookup searches the root's descendants, not the root itself, so optionsList must sit
      // below the root in the layout or bind throws.
      LinearLayout optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      return new DModeDialogBinding((ConstraintLayout) rootView, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
