/*
 * Binds the measurement_popup_content layout, whose root is a ScrollView, to thirty-three typed
 * child fields. inflate builds the tree unattached, optionally adds it to a parent, then calls
 * bind. bind resolves the ids one at a time in field order and calls the private constructor only
 * after every lookup succeeds. Each lookup stores its id in a shared local before searching, so
 * when any lookup returns null the error path can name exactly that id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.controls.view.MeasurementPresets;
import com.dalvavel.concepts.controls.view.MeasurementProperty;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class MeasurementPopupContentBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View, so getRoot returns it without a cast; bind enforces this
   * type by casting the root it was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Four Barrier fields (angle, area, length and width) are ConstraintLayout helpers; they are
   * found by id like the other views and must exist for bind to succeed.
   */
  @NonNull
  public final Barrier angleBarrier;

  @NonNull
  public final Barrier areaBarrier;

  /**
   * flipHorzBtn and flipVertBtn are typed AppCompatImageButton, so the layout must produce that
   * class under these ids or the cast in bind throws.
   */
  @NonNull
  public final AppCompatImageButton flipHorzBtn;

  @NonNull
  public final ConstraintLayout flipSection;

  @NonNull
  public final TextView flipTitle;

  @NonNull
  public final AppCompatImageButton flipVertBtn;

  /**
   * Uses the same R.id constant as the info buttons in MainOptionsDialogContentBinding and
   * ObjectOverlayViewContentBinding, since R.id values are app-wide; each binding looks it up
   * under its own root.
   */
  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final Barrier lengthBarrier;

  /**
   * Nine fields share the MeasurementProperty type: the five measurement values, offsetX, offsetY,
   * rotationDegrees and zoomPercent. Because only the type is checked, swapping two of these ids
   * in the layout would still bind without error but attach the wrong view to each field.
   */
  @NonNull
  public final MeasurementProperty measurementAngle;

  @NonNull
  public final MeasurementProperty measurementArea;

  @NonNull
  public final MeasurementProperty measurementHeight;

  @NonNull
  public final MeasurementProperty measurementLength;

  @NonNull
  public final MeasurementPresets measurementPresets;

  /**
   * Measurement, rotation and zoom each have a section ConstraintLayout, a title, a lock CheckBox
   * and a MeasurementPresets field. Offset has a section and a title but no lock or presets, and
   * flip has a section, a title and two buttons.
   */
  @NonNull
  public final ConstraintLayout measurementSection;

  @NonNull
  public final MeasurementProperty measurementWidth;

  @NonNull
  public final CheckBox measurementsLockBtn;

  @NonNull
  public final TextView measurementsTitle;

  @NonNull
  public final ConstraintLayout offsetSection;

  @NonNull
  public final TextView offsetTitle;

  @NonNull
  public final MeasurementProperty offsetX;

  @NonNull
  public final MeasurementProperty offsetY;

  /**
   * overlayTitle is the only title with no matching section field in this binding.
   */
  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final MeasurementProperty rotationDegrees;

  @NonNull
  public final CheckBox rotationLockBtn;

  @NonNull
  public final MeasurementPresets rotationPresets;

  @NonNull
  public final ConstraintLayout rotationSection;

  @NonNull
  public final TextView rotationTitle;

  @NonNull
  public final Barrier widthBarrier;

  @NonNull
  public final CheckBox zoomLockBtn;

  @NonNull
  public final MeasurementProperty zoomPercent;

  @NonNull
  public final MeasurementPresets zoomPresets;

  @NonNull
  public final ConstraintLayout zoomSection;

  @NonNull
  public final TextView zoomTitle;

  /**
   * Private; bind calls it only after all thirty-four arguments have passed their null checks, and
   * the argument order in that call must match this parameter list.
   */
  private MeasurementPopupContentBinding(@NonNull ScrollView rootView,
      @NonNull Barrier angleBarrier, @NonNull Barrier areaBarrier,
      @NonNull AppCompatImageButton flipHorzBtn, @NonNull ConstraintLayout flipSection,
      @NonNull TextView flipTitle, @NonNull AppCompatImageButton flipVertBtn,
      @NonNull ImageButton infoBtn, @NonNull Barrier lengthBarrier,
      @NonNull MeasurementProperty measurementAngle, @NonNull MeasurementProperty measurementArea,
      @NonNull MeasurementProperty measurementHeight, @NonNull MeasurementProperty measurementLength,
      @NonNull MeasurementPresets measurementPresets,
      @NonNull ConstraintLayout measurementSection, @NonNull MeasurementProperty measurementWidth,
      @NonNull CheckBox measurementsLockBtn, @NonNull TextView measurementsTitle,
      @NonNull ConstraintLayout offsetSection, @NonNull TextView offsetTitle,
      @NonNull MeasurementProperty offsetX, @NonNull MeasurementProperty offsetY,
      @NonNull TextView overlayTitle, @NonNull MeasurementProperty rotationDegrees,
      @NonNull CheckBox rotationLockBtn, @NonNull MeasurementPresets rotationPresets,
      @NonNull ConstraintLayout rotationSection, @NonNull TextView rotationTitle,
      @NonNull Barrier widthBarrier, @NonNull CheckBox zoomLockBtn,
      @NonNull MeasurementProperty zoomPercent, @NonNull MeasurementPresets zoomPresets,
      @NonNull ConstraintLayout zoomSection, @NonNull TextView zoomTitle) {
    this.rootView = rootView;
    this.angleBarrier = angleBarrier;
    this.areaBarrier = areaBarrier;
    this.flipHorzBtn = flipHorzBtn;
    this.flipSection = flipSection;
    this.flipTitle = flipTitle;
    this.flipVertBtn = flipVertBtn;
    this.infoBtn = infoBtn;
    this.lengthBarrier = lengthBarrier;
    this.measurementAngle = measurementAngle;
    this.measurementArea = measurementArea;
    this.measurementHeight = measurementHeight;
    this.measurementLength = measurementLength;
    this.measurementPresets = measurementPresets;
    this.measurementSection = measurementSection;
    this.measurementWidth = measurementWidth;
    this.measurementsLockBtn = measurementsLockBtn;
    this.measurementsTitle = measurementsTitle;
    this.offsetSection = offsetSection;
    this.offsetTitle = offsetTitle;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.overlayTitle = overlayTitle;
    this.rotationDegrees = rotationDegrees;
    this.rotationLockBtn = rotationLockBtn;
    this.rotationPresets = rotationPresets;
    this.rotationSection = rotationSection;
    this.rotationTitle = rotationTitle;
    this.widthBarrier = widthBarrier;
    this.zoomLockBtn = zoomLockBtn;
    this.zoomPercent = zoomPercent;
    this.zoomPresets = zoomPresets;
    this.zoomSection = zoomSection;
    this.zoomTitle = zoomTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false on the inflater call so that inflate returns the layout root itself
    // rather than the parent; when asked, attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.measurement_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementPopupContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block to name whichever
    // view was missing.
    int id;
    // Breaking out of this block skips the constructor call at its end and falls through to the
    // error path; a successful run returns from inside it.
    missingId: {
      // Lookups follow field order, so if both angleBarrier and zoomTitle are absent, only
      // angleBarrier is reported, because the block is left at the first null.
      id = R.id.angleBarrier;
      // The cast happens before the null check: a null result casts without error, but a view of
      // the wrong class throws ClassCastException and never reaches the missing-id path.
      Barrier angleBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (angleBarrier == null) {
        break missingId;
      }

      id = R.id.areaBarrier;
      Barrier areaBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (areaBarrier == null) {
        break missingId;
      }

      id = R.id.flipHorzBtn;
      AppCompatImageButton flipHorzBtn = (AppCompatImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipHorzBtn == null) {
        break missingId;
      }

      id = R.id.flipSection;
      ConstraintLayout flipSection = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipSection == null) {
        break missingId;
      }

      id = R.id.flipTitle;
      TextView flipTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipTitle == null) {
        break missingId;
      }

      id = R.id.flipVertBtn;
      AppCompatImageButton flipVertBtn = (AppCompatImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipVertBtn == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.lengthBarrier;
      Barrier lengthBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (lengthBarrier == null) {
        break missingId;
      }

      id = R.id.measurementAngle;
      MeasurementProperty measurementAngle = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementAngle == null) {
        break missingId;
      }

      id = R.id.measurementArea;
      MeasurementProperty measurementArea = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementArea == null) {
        break missingId;
      }

      id = R.id.measurementHeight;
      MeasurementProperty measurementHeight = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementHeight == null) {
        break missingId;
      }

      id = R.id.measurementLength;
      MeasurementProperty measurementLength = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementLength == null) {
        break missingId;
      }

      id = R.id.measurementPresets;
      MeasurementPresets measurementPresets = (MeasurementPresets) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementPresets == null) {
        break missingId;
      }

      id = R.id.measurementSection;
      ConstraintLayout measurementSection = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementSection == null) {
        break missingId;
      }

      id = R.id.measurementWidth;
      MeasurementProperty measurementWidth = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementWidth == null) {
        break missingId;
      }

      // Required like every other view: a layout without this CheckBox fails the whole bind, not
      // just this field.
      id = R.id.measurementsLockBtn;
      CheckBox measurementsLockBtn = (CheckBox) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementsLockBtn == null) {
        break missingId;
      }

      id = R.id.measurementsTitle;
      TextView measurementsTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementsTitle == null) {
        break missingId;
      }

      id = R.id.offsetSection;
      ConstraintLayout offsetSection = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (offsetSection == null) {
        break missingId;
      }

      id = R.id.offsetTitle;
      TextView offsetTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (offsetTitle == null) {
        break missingId;
      }

      id = R.id.offsetX;
      MeasurementProperty offsetX = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (offsetX == null) {
        break missingId;
      }

      id = R.id.offsetY;
      MeasurementProperty offsetY = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (offsetY == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      TextView overlayTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.rotationDegrees;
      MeasurementProperty rotationDegrees = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationDegrees == null) {
        break missingId;
      }

      id = R.id.rotationLockBtn;
      CheckBox rotationLockBtn = (CheckBox) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationLockBtn == null) {
        break missingId;
      }

      id = R.id.rotationPresets;
      MeasurementPresets rotationPresets = (MeasurementPresets) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationPresets == null) {
        break missingId;
      }

      id = R.id.rotationSection;
      ConstraintLayout rotationSection = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationSection == null) {
        break missingId;
      }

      id = R.id.rotationTitle;
      TextView rotationTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationTitle == null) {
        break missingId;
      }

      // Looked up late only because it follows field order; its position changes nothing unless an
      // earlier id is also missing.
      id = R.id.widthBarrier;
      Barrier widthBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (widthBarrier == null) {
        break missingId;
      }

      id = R.id.zoomLockBtn;
      CheckBox zoomLockBtn = (CheckBox) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomLockBtn == null) {
        break missingId;
      }

      id = R.id.zoomPercent;
      MeasurementProperty zoomPercent = (MeasurementProperty) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomPercent == null) {
        break missingId;
      }

      id = R.id.zoomPresets;
      MeasurementPresets zoomPresets = (MeasurementPresets) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomPresets == null) {
        break missingId;
      }

      id = R.id.zoomSection;
      ConstraintLayout zoomSection = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomSection == null) {
        break missingId;
      }

      id = R.id.zoomTitle;
      TextView zoomTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomTitle == null) {
        break missingId;
      }

      // Casting to ScrollView happens only after all thirty-three children are found, so a wrong
      // root type surfaces as ClassCastException even when every child exists.
      return new MeasurementPopupContentBinding((ScrollView) rootView, angleBarrier, areaBarrier,
          flipHorzBtn, flipSection, flipTitle, flipVertBtn, infoBtn, lengthBarrier, measurementAngle,
          measurementArea, measurementHeight, measurementLength, measurementPresets,
          measurementSection, measurementWidth, measurementsLockBtn, measurementsTitle, offsetSection,
          offsetTitle, offsetX, offsetY, overlayTitle, rotationDegrees, rotationLockBtn,
          rotationPresets, rotationSection, rotationTitle, widthBarrier, zoomLockBtn, zoomPercent,
          zoomPresets, zoomSection, zoomTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Control leaves through this call when a view is missing; the null return after it is reached
    // only if the call returns normally.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
