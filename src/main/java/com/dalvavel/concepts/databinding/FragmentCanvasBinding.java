/*
 * Gives typed access to the views of the fragment_canvas layout, whose top view must be a
 * CanvasView. bind finds ten child views by id and stops at the first missing one, throwing with
 * its resource name. The canvasView field is not looked up; it is the root itself, cast. On
 * success the private constructor stores every view, and all fields are non-null from then on.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.controls.CanvasOverlaysContainerView;
import com.dalvavel.concepts.controls.view.ToolModeToggleView;
import com.dalvavel.concepts.core.AppCanvasSurfaceView;
import com.dalvavel.concepts.dialog.EnterTextCrosshairView;
import com.dalvavel.concepts.dialog.EnterTextDialogView;
import com.dalvavel.concepts.importsupport.ImportImagesView;
import com.dalvavel.concepts.view.CanvasView;
import com.dalvavel.concepts.view.ContextMenuView;
import com.dalvavel.concepts.view.TapToDismissContainerView;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class FragmentCanvasBinding implements ViewBinding {
  /**
   * Holds the same object as canvasView. getRoot returns it with the CanvasView type, so callers
   * need no cast.
   */
  @NonNull
  private final CanvasView rootView;

  @NonNull
  public final AppCanvasSurfaceView canvasSurfaceView;

  @NonNull
  public final TouchInterceptorFrameLayout canvasTouchBlocker;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final ContextMenuView contextMenuView;

  @NonNull
  public final ImageButton distractionFreeModeOff;

  @NonNull
  public final EnterTextCrosshairView enterTextCrosshairsView;

  @NonNull
  public final EnterTextDialogView enterTextView;

  @NonNull
  public final ImportImagesView importImages;

  @NonNull
  public final CanvasOverlaysContainerView overlaysContainer;

  @NonNull
  public final TapToDismissContainerView tapToDismissContainer;

  @NonNull
  public final ToolModeToggleView toolTypeToggleView;

  /**
   * Reached only from bind after every lookup has succeeded. This keeps all twelve fields
   * non-null.
   */
  private FragmentCanvasBinding(@NonNull CanvasView rootView,
      @NonNull AppCanvasSurfaceView canvasSurfaceView,
      @NonNull TouchInterceptorFrameLayout canvasTouchBlocker, @NonNull CanvasView canvasView,
      @NonNull ContextMenuView contextMenuView, @NonNull ImageButton distractionFreeModeOff,
      @NonNull EnterTextCrosshairView enterTextCrosshairsView,
      @NonNull EnterTextDialogView enterTextView, @NonNull ImportImagesView importImages,
      @NonNull CanvasOverlaysContainerView overlaysContainer,
      @NonNull TapToDismissContainerView tapToDismissContainer,
      @NonNull ToolModeToggleView toolTypeToggleView) {
    this.rootView = rootView;
    this.canvasSurfaceView = canvasSurfaceView;
    this.canvasTouchBlocker = canvasTouchBlocker;
    this.canvasView = canvasView;
    this.contextMenuView = contextMenuView;
    this.distractionFreeModeOff = distractionFreeModeOff;
    this.enterTextCrosshairsView = enterTextCrosshairsView;
    this.enterTextView = enterTextView;
    this.importImages = importImages;
    this.overlaysContainer = overlaysContainer;
    this.tapToDismissContainer = tapToDismissContainer;
    this.toolTypeToggleView = toolTypeToggleView;
  }

  @Override
  @NonNull
  public CanvasView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent gives only LayoutParams. The attach is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that failed. The code
    // after the block reports it, and success returns from inside. For example, a missing
    // contextMenuView leaves id as R.id.contextMenuView.
    missingId: {
      id = R.id.canvasSurfaceView;
      AppCanvasSurfaceView canvasSurfaceView = (AppCanvasSurfaceView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (canvasSurfaceView == null) {
        break missingId;
      }

      id = R.id.canvasTouchBlocker;
      TouchInterceptorFrameLayout canvasTouchBlocker = (TouchInterceptorFrameLayout) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (canvasTouchBlocker == null) {
        break missingId;
      }

      // Takes the root itself rather than a child, so there is no null check at this step. If the
      // root is not a CanvasView, this throws ClassCastException after the first two lookups have
      // already succeeded.
      CanvasView canvasView = (CanvasView) rootView;

      id = R.id.contextMenuView;
      ContextMenuView contextMenuView = (ContextMenuView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (contextMenuView == null) {
        break missingId;
      }

      id = R.id.distractionFreeModeOff;
      ImageButton distractionFreeModeOff = (ImageButton) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (distractionFreeModeOff == null) {
        break missingId;
      }

      id = R.id.enterTextCrosshairsView;
      EnterTextCrosshairView enterTextCrosshairsView = (EnterTextCrosshairView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (enterTextCrosshairsView == null) {
        break missingId;
      }

      id = R.id.enterTextView;
      EnterTextDialogView enterTextView = (EnterTextDialogView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (enterTextView == null) {
        break missingId;
      }

      id = R.id.importImages;
      ImportImagesView importImages = (ImportImagesView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (importImages == null) {
        break missingId;
      }

      id = R.id.overlaysContainer;
      CanvasOverlaysContainerView overlaysContainer = (CanvasOverlaysContainerView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (overlaysContainer == null) {
        break missingId;
      }

      id = R.id.tapToDismissContainer;
      TapToDismissContainerView tapToDismissContainer = (TapToDismissContainerView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (tapToDismissContainer == null) {
        break missingId;
      }

      id = R.id.toolTypeToggleView;
      ToolModeToggleView toolTypeToggleView = (ToolModeToggleView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (toolTypeToggleView == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once through canvasView, so both
      // fields refer to one object.
      return new FragmentCanvasBinding((CanvasView) rootView, canvasSurfaceView,
          canvasTouchBlocker, canvasView, contextMenuView, distractionFreeModeOff,
          enterTextCrosshairsView, enterTextView, importImages, overlaysContainer,
          tapToDismissContainer, toolTypeToggleView);
    }
    // This line is reached only after a break. getResourceName turns the stored numeric id into a
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This return is here only because the method needs a value on this path.
    return null;
  }
}
