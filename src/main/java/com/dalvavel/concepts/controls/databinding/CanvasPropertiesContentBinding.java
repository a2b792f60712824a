/*
 * Holds typed references to the views of the canvas properties layout, a ConstraintLayout root
 * with its rotation and zoom views. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which looks up each
 * required child by id and builds the binding only when every one is found. The fields are final
 * and set once, so a binding describes one inflated tree for its whole life.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.controls.R;

public final class CanvasPropertiesContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root once and passes that result for
   * both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout propertiesContainer;

  @NonNull
  public final EditText rotationEditValueView;

  @NonNull
  public final TextView rotationLabelView;

  @NonNull
  public final TextView rotationValueView;

  @NonNull
  public final ViewSwitcher rotationValueViewContainer;

  @NonNull
  public final EditText zoomEditValueView;

  @NonNull
  public final TextView zoomValueView;

  @NonNull
  public final ViewSwitcher zoomValueViewContainer;

  private CanvasPropertiesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout propertiesContainer, @NonNull EditText rotationEditValueView,
      @NonNull TextView rotationLabelView, @NonNull TextView rotationValueView,
      @NonNull ViewSwitcher rotationValueViewContainer, @NonNull EditText zoomEditValueView,
      @NonNull TextView zoomValueView, @NonNull ViewSwitcher zoomValueViewContainer) {
    this.rootView = rootView;
    this.propertiesContainer = propertiesContainer;
    this.rotationEditValueView = rotationEditValueView;
    this.rotationLabelView = rotationLabelView;
    this.rotationValueView = rotationValueView;
    this.rotationValueViewContainer = rotationValueViewContainer;
    this.zoomEditValueView = zoomEditValueView;
    this.zoomValueView = zoomValueView;
    this.zoomValueViewContainer = zoomValueViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPropertiesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater still takes layout params from the parent,
   * then adds the root by hand; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static CanvasPropertiesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.canvas_properties_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static CanvasPropertiesContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    ConstraintLayout propertiesContainer = (ConstraintLayout) rootView;

    int id;
    // A break from this labeled block skips the return and falls through to the throw with id
    // still set to the view that was not found; if rotationLabelView is absent, for example, the
    // second lookup breaks and the message names that id.
    missingId: {
      id = R.id.rotationEditValueView;
      EditText rotationEditValueView = ViewBindings.findChildViewById(rootView, id);
      if (rotationEditValueView == null) {
        break missingId;
      }

      id = R.id.rotationLabelView;
      TextView rotationLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rotationLabelView == null) {
        break missingId;
      }

      id = R.id.rotationValueView;
      TextView rotationValueView = ViewBindings.findChildViewById(rootView, id);
      if (rotationValueView == null) {
        break missingId;
      }

      id = R.id.rotationValueViewContainer;
      ViewSwitcher rotationValueViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotationValueViewContainer == null) {
        break missingId;
      }

      id = R.id.zoomEditValueView;
      EditText zoomEditValueView = ViewBindings.findChildViewById(rootView, id);
      if (zoomEditValueView == null) {
        break missingId;
      }

      id = R.id.zoomValueView;
      TextView zoomValueView = ViewBindings.findChildViewById(rootView, id);
      if (zoomValueView == null) {
        break missingId;
      }

      id = R.id.zoomValueViewContainer;
      ViewSwitcher zoomValueViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoomValueViewContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every constructor argument is non-null
      // as the annotations require.
      return new CanvasPropertiesContentBinding((ConstraintLayout) rootView, propertiesContainer,
          rotationEditValueView, rotationLabelView, rotationValueView,
          rotationValueViewContainer, zoomEditValueView, zoomValueView, zoomValueViewContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
