/*
 * Inflates the dialog_gestures_content layout, a ScrollView of switches, a slider and labels, and
 * binds twenty-one typed references to it. These are five SwitchCompat toggles, one SliderView,
 * four AutoHorizontalScrollView rows, nine TextView labels, an inner ConstraintLayout and the root
 * ScrollView. Both inflate overloads end in bind, which looks up twenty of the views by id in a
 * fixed order. It stops at the first one absent and throws a NullPointerException with that id's
 * resource name. The remaining reference, settingsScrollContainer, is not looked up; it is the
 * root cast to ScrollView. Because every field is final, the binding stays fixed to the one view
 * tree passed to bind.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

public final class DialogGesturesContentBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the inflated tree, held privately and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat enableCanvasRotation;

  @NonNull
  public final SwitchCompat enableCanvasRotationSnap;

  @NonNull
  public final SwitchCompat enableCanvasZoom;

  @NonNull
  public final SwitchCompat enableCanvasZoomSnap;

  @NonNull
  public final SwitchCompat enableSystemDragAndDrop;

  @NonNull
  public final TextView fourFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView fourFingerTapViewScrollView;

  /**
   * Found by id beneath the root, so it is a descendant of the ScrollView rather than the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Not a child: bind assigns the root itself here, so any change made through this field also
   * changes what getRoot returns.
   */
  @NonNull
  public final ScrollView settingsScrollContainer;

  @NonNull
  public final TextView tapAndHoldDelayDescription;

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
  public final TextView threeFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView threeFingerTapViewScrollView;

  @NonNull
  public final TextView twoFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView twoFingerTapViewScrollView;

  @NonNull
  public final TextView twoFingersTitle;

  /**
   * Private, so instances come only from bind after all twenty lookups have succeeded; the
   * constructor itself only stores the references.
   */
  private DialogGesturesContentBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat enableCanvasRotation, @NonNull SwitchCompat enableCanvasRotationSnap,
      @NonNull SwitchCompat enableCanvasZoom, @NonNull SwitchCompat enableCanvasZoomSnap,
      @NonNull SwitchCompat enableSystemDragAndDrop, @NonNull TextView fourFingerTapTitle,
      @NonNull AutoHorizontalScrollView fourFingerTapViewScrollView,
      @NonNull ConstraintLayout mainContainer, @NonNull ScrollView settingsScrollContainer,
      @NonNull TextView tapAndHoldDelayDescription, @NonNull SliderView tapAndHoldDelaySlider,
      @NonNull TextView tapAndHoldDelayTitle, @NonNull TextView tapAndHoldDelayValue,
      @NonNull TextView tapAndHoldDescription, @NonNull TextView tapAndHoldTitle,
      @NonNull AutoHorizontalScrollView tapAndHoldViewScrollView,
      @NonNull TextView threeFingerTapTitle,
      @NonNull AutoHorizontalScrollView threeFingerTapViewScrollView,
      @NonNull TextView twoFingerTapTitle,
      @NonNull AutoHorizontalScrollView twoFingerTapViewScrollView,
      @NonNull TextView twoFingersTitle) {
    this.rootView = rootView;
    this.enableCanvasRotation = enableCanvasRotation;
    this.enableCanvasRotationSnap = enableCanvasRotationSnap;
    this.enableCanvasZoom = enableCanvasZoom;
    this.enableCanvasZoomSnap = enableCanvasZoomSnap;
    this.enableSystemDragAndDrop = enableSystemDragAndDrop;
    this.fourFingerTapTitle = fourFingerTapTitle;
    this.fourFingerTapViewScrollView = fourFingerTapViewScrollView;
    this.mainContainer = mainContainer;
    this.settingsScrollContainer = settingsScrollContainer;
    this.tapAndHoldDelayDescription = tapAndHoldDelayDescription;
    this.tapAndHoldDelaySlider = tapAndHoldDelaySlider;
    this.tapAndHoldDelayTitle = tapAndHoldDelayTitle;
    this.tapAndHoldDelayValue = tapAndHoldDelayValue;
    this.tapAndHoldDescription = tapAndHoldDescription;
    this.tapAndHoldTitle = tapAndHoldTitle;
    this.tapAndHoldViewScrollView = tapAndHoldViewScrollView;
    this.threeFingerTapTitle = threeFingerTapTitle;
    this.threeFingerTapViewScrollView = threeFingerTapViewScrollView;
    this.twoFingerTapTitle = twoFingerTapTitle;
    this.twoFingerTapViewScrollView = twoFingerTapViewScrollView;
    this.twoFingersTitle = twoFingersTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGesturesContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller decides where to attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGesturesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment is left to the addView call
    // below; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_gestures_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGesturesContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. For example, if enableCanvasZoom is absent, the two rotation switches are
    // found, id becomes R.id.enableCanvasZoom, and the message names that resource rather than any
    // later one.
    missingId: {
      // Lookups run in the order of the field names, not the order of views in the layout, so when
      // several views are missing the message reports the one whose name sorts first.
      id = R.id.enableCanvasRotation;
      // findChildViewById searches the root's children and their descendants and returns null when
      // nothing matches. The result's type comes from the variable, so a view of the wrong type
      // under this id throws ClassCastException rather than breaking out.
      SwitchCompat enableCanvasRotation = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasRotation == null) {
        break missingId;
      }

      id = R.id.enableCanvasRotationSnap;
      SwitchCompat enableCanvasRotationSnap = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasRotationSnap == null) {
        break missingId;
      }

      id = R.id.enableCanvasZoom;
      SwitchCompat enableCanvasZoom = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasZoom == null) {
        break missingId;
      }

      id = R.id.enableCanvasZoomSnap;
      SwitchCompat enableCanvasZoomSnap = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasZoomSnap == null) {
        break missingId;
      }

      id = R.id.enableSystemDragAndDrop;
      SwitchCompat enableSystemDragAndDrop = ViewBindings.findChildViewById(rootView, id);
      if (enableSystemDragAndDrop == null) {
        break missingId;
      }

      id = R.id.fourFingerTapTitle;
      TextView fourFingerTapTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourFingerTapTitle == null) {
        break missingId;
      }

      id = R.id.fourFingerTapViewScrollView;
      AutoHorizontalScrollView fourFingerTapViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fourFingerTapViewScrollView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break out and id is left unchanged. The cast
      // throws ClassCastException if the layout's root is not a ScrollView, before any later
      // lookup runs.
      ScrollView settingsScrollContainer = (ScrollView) rootView;

      id = R.id.tapAndHoldDelayDescription;
      TextView tapAndHoldDelayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldDelayDescription == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDelaySlider;
      SliderView tapAndHoldDelaySlider = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldDelaySlider == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDelayTitle;
      TextView tapAndHoldDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldDelayTitle == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDelayValue;
      TextView tapAndHoldDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldDelayValue == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDescription;
      TextView tapAndHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldDescription == null) {
        break missingId;
      }

      id = R.id.tapAndHoldTitle;
      TextView tapAndHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldTitle == null) {
        break missingId;
      }

      id = R.id.tapAndHoldViewScrollView;
      AutoHorizontalScrollView tapAndHoldViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldViewScrollView == null) {
        break missingId;
      }

      id = R.id.threeFingerTapTitle;
      TextView threeFingerTapTitle = ViewBindings.findChildViewById(rootView, id);
      if (threeFingerTapTitle == null) {
        break missingId;
      }

      id = R.id.threeFingerTapViewScrollView;
      AutoHorizontalScrollView threeFingerTapViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (threeFingerTapViewScrollView == null) {
        break missingId;
      }

      id = R.id.twoFingerTapTitle;
      TextView twoFingerTapTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerTapTitle == null) {
        break missingId;
      }

      id = R.id.twoFingerTapViewScrollView;
      AutoHorizontalScrollView twoFingerTapViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerTapViewScrollView == null) {
        break missingId;
      }

      id = R.id.twoFingersTitle;
      TextView twoFingersTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoFingersTitle == null) {
        break missingId;
      }

      // All twenty lookups succeeded, and rootView is the same object already held as
      // settingsScrollContainer. Arguments must stay in the constructor's parameter order, because
      // many share a type and a swap would still compile.
      return new DialogGesturesContentBinding((ScrollView) rootView, enableCanvasRotation,
          enableCanvasRotationSnap, enableCanvasZoom, enableCanvasZoomSnap, enableSystemDragAndDrop,
          fourFingerTapTitle, fourFingerTapViewScrollView, mainContainer, settingsScrollContainer,
          tapAndHoldDelayDescription, tapAndHoldDelaySlider, tapAndHoldDelayTitle,
          tapAndHoldDelayValue, tapAndHoldDescription, tapAndHoldTitle, tapAndHoldViewScrollView,
          threeFingerTapTitle, threeFingerTapViewScrollView, twoFingerTapTitle,
          twoFingerTapViewScrollView, twoFingersTitle);
    }
    // Only a failed lookup reaches here, with id set to the missing view; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
