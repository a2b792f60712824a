/*
 * Holds typed references to the views of the gestures_content layout, so callers can reach its
 * sliders, switches, labels and scroll views without doing their own lookups. The static inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required view by id
 * under that root in a fixed order and creates the binding only when every lookup succeeds. Every
 * view reference is final and is set once by the private constructor. The root must be a
 * ConstraintLayout, because it is cast and also exposed as mainContainer.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.settings.view.SettingsSliderView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GesturesContentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind stores the same object here that it also passes in as
   * mainContainer, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderView drawAndHoldDelaySlider;

  @NonNull
  public final TextView drawAndHoldDelayTitle;

  @NonNull
  public final TextView drawAndHoldDelayValue;

  @NonNull
  public final TextView drawAndHoldDescription;

  @NonNull
  public final TextView drawAndHoldSwitchLabel;

  @NonNull
  public final TextView drawAndHoldTitle;

  @NonNull
  public final SwitchCompat enableCanvasRotation;

  @NonNull
  public final SwitchCompat enableCanvasRotationSnap;

  @NonNull
  public final SwitchCompat enableCanvasZoom;

  @NonNull
  public final SwitchCompat enableCanvasZoomSnap;

  @NonNull
  public final SwitchCompat enableHighlightSelection;

  @NonNull
  public final SwitchCompat enableShapeRecognition;

  @NonNull
  public final SwitchCompat enableSystemDragAndDrop;

  @NonNull
  public final TextView fingerActionDescription;

  @NonNull
  public final SettingsSliderView fingerActionThicknessSlider;

  @NonNull
  public final AutoHorizontalScrollView fingerActionsViewScrollView;

  @NonNull
  public final TextView fourFingerTapDisabledMsg;

  @NonNull
  public final TextView fourFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView fourFingerTapViewScrollView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView settingsFingerActionTitle;

  @NonNull
  public final SliderView tapAndHoldDelaySlider;

  @NonNull
  public final TextView tapAndHoldDelayTitle;

  @NonNull
  public final TextView tapAndHoldDelayValue;

  @NonNull
  public final TextView tapAndHoldDescription;

  @NonNull
  public final TextView tapAndHoldTitle;

  @NonNull
  public final AutoHorizontalScrollView tapAndHoldViewScrollView;

  @NonNull
  public final TextView threeFingerTapDisabledMsg;

  @NonNull
  public final TextView threeFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView threeFingerTapViewScrollView;

  @NonNull
  public final TextView twoFingerTapDisabledMsg;

  @NonNull
  public final TextView twoFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView twoFingerTapViewScrollView;

  @NonNull
  public final TextView twoFingersDescription;

  @NonNull
  public final TextView twoFingersTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share the TextView or
   * SwitchCompat type, so swapping two arguments in the call at the end of bind would still
   * compile but would wire fields to the wrong views; the argument order there must match this
   * parameter list exactly.
   */
  private GesturesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderView drawAndHoldDelaySlider, @NonNull TextView drawAndHoldDelayTitle,
      @NonNull TextView drawAndHoldDelayValue, @NonNull TextView drawAndHoldDescription,
      @NonNull TextView drawAndHoldSwitchLabel, @NonNull TextView drawAndHoldTitle,
      @NonNull SwitchCompat enableCanvasRotation, @NonNull SwitchCompat enableCanvasRotationSnap,
      @NonNull SwitchCompat enableCanvasZoom, @NonNull SwitchCompat enableCanvasZoomSnap,
      @NonNull SwitchCompat enableHighlightSelection, @NonNull SwitchCompat enableShapeRecognition,
      @NonNull SwitchCompat enableSystemDragAndDrop, @NonNull TextView fingerActionDescription,
      @NonNull SettingsSliderView fingerActionThicknessSlider,
      @NonNull AutoHorizontalScrollView fingerActionsViewScrollView,
      @NonNull TextView fourFingerTapDisabledMsg, @NonNull TextView fourFingerTapTitle,
      @NonNull AutoHorizontalScrollView fourFingerTapViewScrollView,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView settingsFingerActionTitle,
      @NonNull SliderView tapAndHoldDelaySlider, @NonNull TextView tapAndHoldDelayTitle,
      @NonNull TextView tapAndHoldDelayValue, @NonNull TextView tapAndHoldDescription,
      @NonNull TextView tapAndHoldTitle, @NonNull AutoHorizontalScrollView tapAndHoldViewScrollView,
      @NonNull TextView threeFingerTapDisabledMsg, @NonNull TextView threeFingerTapTitle,
      @NonNull AutoHorizontalScrollView threeFingerTapViewScrollView,
      @NonNull TextView twoFingerTapDisabledMsg, @NonNull TextView twoFingerTapTitle,
      @NonNull AutoHorizontalScrollView twoFingerTapViewScrollView,
      @NonNull TextView twoFingersDescription, @NonNull TextView twoFingersTitle) {
    this.rootView = rootView;
    this.drawAndHoldDelaySlider = drawAndHoldDelaySlider;
    this.drawAndHoldDelayTitle = drawAndHoldDelayTitle;
    this.drawAndHoldDelayValue = drawAndHoldDelayValue;
    this.drawAndHoldDescription = drawAndHoldDescription;
    this.drawAndHoldSwitchLabel = drawAndHoldSwitchLabel;
    this.drawAndHoldTitle = drawAndHoldTitle;
    this.enableCanvasRotation = enableCanvasRotation;
    this.enableCanvasRotationSnap = enableCanvasRotationSnap;
    this.enableCanvasZoom = enableCanvasZoom;
    this.enableCanvasZoomSnap = enableCanvasZoomSnap;
    this.enableHighlightSelection = enableHighlightSelection;
    this.enableShapeRecognition = enableShapeRecognition;
    this.enableSystemDragAndDrop = enableSystemDragAndDrop;
    this.fingerActionDescription = fingerActionDescription;
    this.fingerActionThicknessSlider = fingerActionThicknessSlider;
    this.fingerActionsViewScrollView = fingerActionsViewScrollView;
    this.fourFingerTapDisabledMsg = fourFingerTapDisabledMsg;
    this.fourFingerTapTitle = fourFingerTapTitle;
    this.fourFingerTapViewScrollView = fourFingerTapViewScrollView;
    this.mainContainer = mainContainer;
    this.settingsFingerActionTitle = settingsFingerActionTitle;
    this.tapAndHoldDelaySlider = tapAndHoldDelaySlider;
    this.tapAndHoldDelayTitle = tapAndHoldDelayTitle;
    this.tapAndHoldDelayValue = tapAndHoldDelayValue;
    this.tapAndHoldDescription = tapAndHoldDescription;
    this.tapAndHoldTitle = tapAndHoldTitle;
    this.tapAndHoldViewScrollView = tapAndHoldViewScrollView;
    this.threeFingerTapDisabledMsg = threeFingerTapDisabledMsg;
    this.threeFingerTapTitle = threeFingerTapTitle;
    this.threeFingerTapViewScrollView = threeFingerTapViewScrollView;
    this.twoFingerTapDisabledMsg = twoFingerTapDisabledMsg;
    this.twoFingerTapTitle = twoFingerTapTitle;
    this.twoFingerTapViewScrollView = twoFingerTapViewScrollView;
    this.twoFingersDescription = twoFingersDescription;
    this.twoFingersTitle = twoFingersTitle;
  }

  /**
   * Returns the ConstraintLayout the binding was created from. For bindings made by inflate, this
   * is the freshly inflated layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false. The returned root therefore gets no
   * layout parameters from a container, and the caller must add it to one if it is to be shown.
   */
  @NonNull
  public static GesturesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates gestures_content, optionally adds the result to parent, and binds it. Precondition:
   * when attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static GesturesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With attachment, LayoutInflater.inflate returns the
    // parent instead of the inflated view, and bind needs the layout root here. A non-null parent
    // still lets the inflater build layout parameters for that root.
    View root = inflater.inflate(R.layout.gestures_content, parent, false);
    // The add is done by hand so that root stays the inflated view. If attachToParent is true and
    // parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, and the lookups start from root rather than from
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree by looking up each required view under rootView in
   * the order below; the first lookup that yields null ends the search. rootView must be a
   * ConstraintLayout, since it is cast at the mainContainer step and again when the binding is
   * built.
   */
  @NonNull
  public static GesturesContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still set after
    // the break and can be named in the error message.
    int id;
    // Every successful path leaves through the return at the end of this block, so reaching the
    // code after it means some lookup returned null. Example: if drawAndHoldDelaySlider is found
    // but drawAndHoldDelayTitle is not, id holds R.id.drawAndHoldDelayTitle at the break, and that
    // is the view reported.
    missingId: {
      // Each id is set just before its lookup, in alphabetical order of field name. Only the first
      // absent view is ever reported, even when several are missing.
      id = R.id.drawAndHoldDelaySlider;
      SliderView drawAndHoldDelaySlider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawAndHoldDelaySlider == null) {
        break missingId;
      }

      id = R.id.drawAndHoldDelayTitle;
      TextView drawAndHoldDelayTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawAndHoldDelayTitle == null) {
        break missingId;
      }

      id = R.id.drawAndHoldDelayValue;
      TextView drawAndHoldDelayValue = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawAndHoldDelayValue == null) {
        break missingId;
      }

      id = R.id.drawAndHoldDescription;
      TextView drawAndHoldDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawAndHoldDescription == null) {
        break missingId;
      }

      id = R.id.drawAndHoldSwitchLabel;
      TextView drawAndHoldSwitchLabel = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawAndHoldSwitchLabel == null) {
        break missingId;
      }

      id = R.id.drawAndHoldTitle;
      TextView drawAndHoldTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawAndHoldTitle == null) {
        break missingId;
      }

      id = R.id.enableCanvasRotation;
      SwitchCompat enableCanvasRotation = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableCanvasRotation == null) {
        break missingId;
      }

      id = R.id.enableCanvasRotationSnap;
      SwitchCompat enableCanvasRotationSnap = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableCanvasRotationSnap == null) {
        break missingId;
      }

      id = R.id.enableCanvasZoom;
      SwitchCompat enableCanvasZoom = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableCanvasZoom == null) {
        break missingId;
      }

      id = R.id.enableCanvasZoomSnap;
      SwitchCompat enableCanvasZoomSnap = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableCanvasZoomSnap == null) {
        break missingId;
      }

      id = R.id.enableHighlightSelection;
      SwitchCompat enableHighlightSelection = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableHighlightSelection == null) {
        break missingId;
      }

      id = R.id.enableShapeRecognition;
      SwitchCompat enableShapeRecognition = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableShapeRecognition == null) {
        break missingId;
      }

      id = R.id.enableSystemDragAndDrop;
      SwitchCompat enableSystemDragAndDrop = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableSystemDragAndDrop == null) {
        break missingId;
      }

      id = R.id.fingerActionDescription;
      TextView fingerActionDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fingerActionDescription == null) {
        break missingId;
      }

      id = R.id.fingerActionThicknessSlider;
      SettingsSliderView fingerActionThicknessSlider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fingerActionThicknessSlider == null) {
        break missingId;
      }

      id = R.id.fingerActionsViewScrollView;
      AutoHorizontalScrollView fingerActionsViewScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fingerActionsViewScrollView == null) {
        break missingId;
      }

      id = R.id.fourFingerTapDisabledMsg;
      TextView fourFingerTapDisabledMsg = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fourFingerTapDisabledMsg == null) {
        break missingId;
      }

      id = R.id.fourFingerTapTitle;
      TextView fourFingerTapTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fourFingerTapTitle == null) {
        break missingId;
      }

      id = R.id.fourFingerTapViewScrollView;
      AutoHorizontalScrollView fourFingerTapViewScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fourFingerTapViewScrollView == null) {
        break missingId;
      }

      // No id lookup here: the root itself serves as mainContainer. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException, and it does so only after all
      // earlier lookups have succeeded. id keeps its previous value, but this path does not use
      // it.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.settingsFingerActionTitle;
      TextView settingsFingerActionTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (settingsFingerActionTitle == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDelaySlider;
      SliderView tapAndHoldDelaySlider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tapAndHoldDelaySlider == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDelayTitle;
      TextView tapAndHoldDelayTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tapAndHoldDelayTitle == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDelayValue;
      TextView tapAndHoldDelayValue = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tapAndHoldDelayValue == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDescription;
      TextView tapAndHoldDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tapAndHoldDescription == null) {
        break missingId;
      }

      id = R.id.tapAndHoldTitle;
      TextView tapAndHoldTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tapAndHoldTitle == null) {
        break missingId;
      }

      id = R.id.tapAndHoldViewScrollView;
      AutoHorizontalScrollView tapAndHoldViewScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tapAndHoldViewScrollView == null) {
        break missingId;
      }

      id = R.id.threeFingerTapDisabledMsg;
      TextView threeFingerTapDisabledMsg = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (threeFingerTapDisabledMsg == null) {
        break missingId;
      }

      id = R.id.threeFingerTapTitle;
      TextView threeFingerTapTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (threeFingerTapTitle == null) {
        break missingId;
      }

      id = R.id.threeFingerTapViewScrollView;
      AutoHorizontalScrollView threeFingerTapViewScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (threeFingerTapViewScrollView == null) {
        break missingId;
      }

      id = R.id.twoFingerTapDisabledMsg;
      TextView twoFingerTapDisabledMsg = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (twoFingerTapDisabledMsg == null) {
        break missingId;
      }

      id = R.id.twoFingerTapTitle;
      TextView twoFingerTapTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (twoFingerTapTitle == null) {
        break missingId;
      }

      id = R.id.twoFingerTapViewScrollView;
      AutoHorizontalScrollView twoFingerTapViewScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (twoFingerTapViewScrollView == null) {
        break missingId;
      }

      id = R.id.twoFingersDescription;
      TextView twoFingersDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (twoFingersDescription == null) {
        break missingId;
      }

      id = R.id.twoFingersTitle;
      TextView twoFingersTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (twoFingersTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. rootView is cast again for the
      // root field, so root and mainContainer are the same object.
      return new GesturesContentBinding((ConstraintLayout) rootView, drawAndHoldDelaySlider,
          drawAndHoldDelayTitle, drawAndHoldDelayValue, drawAndHoldDescription,
          drawAndHoldSwitchLabel, drawAndHoldTitle, enableCanvasRotation, enableCanvasRotationSnap,
          enableCanvasZoom, enableCanvasZoomSnap, enableHighlightSelection, enableShapeRecognition,
          enableSystemDragAndDrop, fingerActionDescription, fingerActionThicknessSlider,
          fingerActionsViewScrollView, fourFingerTapDisabledMsg, fourFingerTapTitle,
          fourFingerTapViewScrollView, mainContainer, settingsFingerActionTitle,
          tapAndHoldDelaySlider, tapAndHoldDelayTitle, tapAndHoldDelayValue, tapAndHoldDescription,
          tapAndHoldTitle, tapAndHoldViewScrollView, threeFingerTapDisabledMsg,
          threeFingerTapTitle, threeFingerTapViewScrollView, twoFingerTapDisabledMsg,
          twoFingerTapTitle, twoFingerTapViewScrollView, twoFingersDescription, twoFingersTitle);
    }
    // Failure path: getResourceName turns the numeric id into its full package:type/entry name for
    // the message, which is passed to ProtoKeyDispatcher.throwNullPointer.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if throwNullPointer returns normally, in which case bind yields null.
    return null;
  }
}
