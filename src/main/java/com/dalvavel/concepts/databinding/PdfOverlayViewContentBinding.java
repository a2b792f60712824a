/*
 * Gives typed access to the four required views of pdf_overlay_view_content. inflate builds the
 * view tree and passes its root to bind. bind looks each view up by id and calls the private
 * constructor only once all four are found, so no public field is ever null. A missing view ends
 * the lookup and is reported by its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Binding of layout pdf_overlay_view_content: the top bar with its close and info buttons, and the
 * compose view that shows the PDF import content (controls/PdfOverlayView).
 */
public final class PdfOverlayViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout dialogTopBar;

  @NonNull
  public final ImageButton infoBtn;

  private PdfOverlayViewContentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull ComposeView composeView, @NonNull LinearLayout dialogTopBar,
      @NonNull ImageButton infoBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.composeView = composeView;
    this.dialogTopBar = dialogTopBar;
    this.infoBtn = infoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfOverlayViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToRoot would make inflate return parent instead of the layout root; keeping it
    // false lets the parent supply layout params while addView does the attaching.
    View root = inflater.inflate(R.layout.pdf_overlay_view_content, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfOverlayViewContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view: with closeBtn
    // found and composeView missing, composeView is named even if infoBtn is missing too.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dialogTopBar;
      LinearLayout dialogTopBar = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (dialogTopBar == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PdfOverlayViewContentBinding((LinearLayout) rootView, closeBtn, composeView,
          dialogTopBar, infoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
