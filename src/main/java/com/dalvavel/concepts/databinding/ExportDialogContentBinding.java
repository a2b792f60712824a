/*
 * Binds a layout with a ConstraintLayout root to typed fields for nineteen views found under that
 * root: one ImageButton, two Buttons, a LinearLayout, a plain View, three AutoHorizontalScrollView
 * and eleven TextView. inflate creates the view tree and passes its root to bind. bind looks up
 * every view by ID in a fixed order and either builds the binding with all of them or throws,
 * naming the first ID it could not find. All fields are final and set once, so a binding stays
 * tied to the views it was built from.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

public final class ExportDialogContentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the given view to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView exportBackgroundDescription;

  @NonNull
  public final AutoHorizontalScrollView exportBackgroundScrollView;

  @NonNull
  public final TextView exportBackgroundTitle;

  @NonNull
  public final TextView exportFormatDescription;

  @NonNull
  public final AutoHorizontalScrollView exportFormatScrollView;

  @NonNull
  public final TextView exportFormatTitle;

  @NonNull
  public final TextView exportOutputDetailsTitle;

  @NonNull
  public final TextView exportOutputSizeDescription;

  @NonNull
  public final TextView exportPixelsPerInch;

  @NonNull
  public final AutoHorizontalScrollView exportRegionScrollView;

  @NonNull
  public final TextView exportRegionTitle;

  @NonNull
  public final TextView exportScale;

  @NonNull
  public final LinearLayout heading;

  /**
   * Typed only as View, so callers get no widget-specific methods for this ID.
   */
  @NonNull
  public final View lineBreak;

  @NonNull
  public final TextView proMessageView;

  @NonNull
  public final TextView sampleDrawingExport;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareButton;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * arguments run in the same order as the fields.
   */
  private ExportDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView exportBackgroundDescription,
      @NonNull AutoHorizontalScrollView exportBackgroundScrollView,
      @NonNull TextView exportBackgroundTitle, @NonNull TextView exportFormatDescription,
      @NonNull AutoHorizontalScrollView exportFormatScrollView,
      @NonNull TextView exportFormatTitle, @NonNull TextView exportOutputDetailsTitle,
      @NonNull TextView exportOutputSizeDescription, @NonNull TextView exportPixelsPerInch,
      @NonNull AutoHorizontalScrollView exportRegionScrollView,
      @NonNull TextView exportRegionTitle, @NonNull TextView exportScale,
      @NonNull LinearLayout heading, @NonNull View lineBreak, @NonNull TextView proMessageView,
      @NonNull TextView sampleDrawingExport, @NonNull Button saveButton,
      @NonNull Button shareButton) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.exportBackgroundDescription = exportBackgroundDescription;
    this.exportBackgroundScrollView = exportBackgroundScrollView;
    this.exportBackgroundTitle = exportBackgroundTitle;
    this.exportFormatDescription = exportFormatDescription;
    this.exportFormatScrollView = exportFormatScrollView;
    this.exportFormatTitle = exportFormatTitle;
    this.exportOutputDetailsTitle = exportOutputDetailsTitle;
    this.exportOutputSizeDescription = exportOutputSizeDescription;
    this.exportPixelsPerInch = exportPixelsPerInch;
    this.exportRegionScrollView = exportRegionScrollView;
    this.exportRegionTitle = exportRegionTitle;
    this.exportScale = exportScale;
    this.heading = heading;
    this.lineBreak = lineBreak;
    this.proMessageView = proMessageView;
    this.sampleDrawingExport = sampleDrawingExport;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static ExportDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // parent. When parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.export_dialog_content, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is already inflated, not only one from inflate. Nothing is inflated
   * here.
   */
  @NonNull
  public static ExportDialogContentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each break jumps past the return to the throw below. Control reaches the return only when
    // all nineteen lookups succeed, so the binding never holds a null field.
    missingId: {
      id = R.id.closeBtn;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Its generic result is cast to the variable's type, so a view of the wrong class fails here
      // with ClassCastException rather than returning null.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.exportBackgroundDescription;
      TextView exportBackgroundDescription = ViewBindings.findChildViewById(rootView, id);
      if (exportBackgroundDescription == null) {
        break missingId;
      }

      id = R.id.exportBackgroundScrollView;
      AutoHorizontalScrollView exportBackgroundScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exportBackgroundScrollView == null) {
        break missingId;
      }

      id = R.id.exportBackgroundTitle;
      TextView exportBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.exportFormatDescription;
      TextView exportFormatDescription = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatDescription == null) {
        break missingId;
      }

      id = R.id.exportFormatScrollView;
      AutoHorizontalScrollView exportFormatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatScrollView == null) {
        break missingId;
      }

      id = R.id.exportFormatTitle;
      TextView exportFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatTitle == null) {
        break missingId;
      }

      id = R.id.exportOutputDetailsTitle;
      TextView exportOutputDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportOutputDetailsTitle == null) {
        break missingId;
      }

      id = R.id.exportOutputSizeDescription;
      TextView exportOutputSizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (exportOutputSizeDescription == null) {
        break missingId;
      }

      id = R.id.exportPixelsPerInch;
      TextView exportPixelsPerInch = ViewBindings.findChildViewById(rootView, id);
      if (exportPixelsPerInch == null) {
        break missingId;
      }

      id = R.id.exportRegionScrollView;
      AutoHorizontalScrollView exportRegionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exportRegionScrollView == null) {
        break missingId;
      }

      id = R.id.exportRegionTitle;
      TextView exportRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportRegionTitle == null) {
        break missingId;
      }

      id = R.id.exportScale;
      TextView exportScale = ViewBindings.findChildViewById(rootView, id);
      if (exportScale == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.lineBreak;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

      id = R.id.proMessageView;
      TextView proMessageView = ViewBindings.findChildViewById(rootView, id);
      if (proMessageView == null) {
        break missingId;
      }

      id = R.id.sampleDrawingExport;
      TextView sampleDrawingExport = ViewBindings.findChildViewById(rootView, id);
      if (sampleDrawingExport == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a root that
      // is not a ConstraintLayout would raise ClassCastException.
      return new ExportDialogContentBinding((ConstraintLayout) rootView, closeBtn,
          exportBackgroundDescription, exportBackgroundScrollView, exportBackgroundTitle,
          exportFormatDescription, exportFormatScrollView, exportFormatTitle,
          exportOutputDetailsTitle, exportOutputSizeDescription, exportPixelsPerInch,
          exportRegionScrollView, exportRegionTitle, exportScale, heading, lineBreak, proMessageView,
          sampleDrawingExport, saveButton, shareButton);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if closeBtn is
    // found but exportBackgroundDescription is not, id still holds
    // R.id.exportBackgroundDescription and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Later IDs are never checked once one is missing, so the message reports only the first
    // absent view in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
