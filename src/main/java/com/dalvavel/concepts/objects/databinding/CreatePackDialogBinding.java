/*
 * Wraps the create_pack_dialog layout, a FrameLayout root holding an EditText with id nameField.
 * Both inflate overloads build the view tree and pass it to bind, which looks up the child by id
 * and builds the binding only when the child is present.
 */
package com.dalvavel.concepts.objects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.objects.R;

public final class CreatePackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText nameField;

  private CreatePackDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText nameField) {
    this.rootView = rootView;
    this.nameField = nameField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_pack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePackDialogBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the required child view when it is absent.
    int id;
    // The labeled block keeps id in scope: finding the field returns early, while break skips to
    // the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.nameField;
      EditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new CreatePackDialogBinding((FrameLayout) rootView, nameField);
    }
    // Turns the numeric id into its resource name for the message, in package:type/entry form,
    // such as one ending in id/nameField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
