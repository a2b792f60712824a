/*
 * Binds three HeaderBarButton toggles of a layout that is inflated straight into a caller's
 * parent, and the parent itself becomes the binding's root. Unlike the dialog bindings, inflate
 * here requires a parent and has no overload without one. This binding also has no getRootView.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.HeaderBarButton;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ControlsTogglesContentBinding {
  private final View rootView;

  public final HeaderBarButton layersButton;

  public final HeaderBarButton objectsButton;

  public final HeaderBarButton precisionButton;

  private ControlsTogglesContentBinding(View rootView, HeaderBarButton layersButton,
      HeaderBarButton objectsButton, HeaderBarButton precisionButton) {
    this.rootView = rootView;
    this.layersButton = layersButton;
    this.objectsButton = objectsButton;
    this.precisionButton = precisionButton;
  }


  public View getRoot() {
    return rootView;
  }

  public static ControlsTogglesContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected with the message "parent". Null is returned only if that call
    // returns.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. The
    // children are therefore searched under parent, and parent becomes rootView.
    inflater.inflate(R.layout.controls_toggles_content, parent);
    return bind(parent);
  }

  public static ControlsTogglesContentBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      HeaderBarButton layersButton =
          (HeaderBarButton) ViewModelUtils.findChildViewById(R.id.layersButton, rootView);
      if (layersButton == null) {
        id = R.id.layersButton;
        break missingId;
      }

      HeaderBarButton objectsButton =
          (HeaderBarButton) ViewModelUtils.findChildViewById(R.id.objectsButton, rootView);
      if (objectsButton == null) {
        id = R.id.objectsButton;
        break missingId;
      }

      HeaderBarButton precisionButton =
          (HeaderBarButton) ViewModelUtils.findChildViewById(R.id.precisionButton, rootView);
      if (precisionButton == null) {
        id = R.id.precisionButton;
        break missingId;
      }

      // rootView stays the plain View passed in. No cast is made, so any view type works as the
      // root.
      return new ControlsTogglesContentBinding(rootView, layersButton, objectsButton,
          precisionButton);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
