/*
 * Holds typed references to the views of the stylus_content layout, so callers reach its switches,
 * sliders, text views and scroll views without repeated lookups. Both inflate overloads build the
 * layout's root and hand it to bind. bind looks up each required id in a fixed order inside one
 * labeled block and builds the instance only when every lookup succeeds. At the first absent id it
 * leaves the block, and that id's resource name goes into a "Missing required view" message passed
 * to ProtoKeyDispatcher.throwNullPointerException. All fields are final and set once by the
 * private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.settings.view.SettingsSliderView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class StylusContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscreteButtonOptionsBinding discreteButtonOptions;

  @NonNull
  public final SwitchCompat enableArtboardDrag;

  @NonNull
  public final SwitchCompat enableHoverPreviews;

  @NonNull
  public final SwitchCompat enableStylusPressure;

  @NonNull
  public final SwitchCompat enableStylusTapAndHold;

  @NonNull
  public final SwitchCompat enableStylusTilt;

  @NonNull
  public final TextView eraserActionDescription;

  @NonNull
  public final AutoHorizontalScrollView eraserActionsScrollView;

  @NonNull
  public final SettingsSliderView eraserOpacitySlider;

  @NonNull
  public final SettingsSliderView eraserSmoothingSlider;

  @NonNull
  public final SettingsSliderView eraserThicknessSlider;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout momentaryButtonOptions;

  @NonNull
  public final TextView pressureResponseDescription;

  @NonNull
  public final SliderView pressureResponseSlider;

  @NonNull
  public final TextView pressureResponseTitle;

  @NonNull
  public final TextView pressureResponseValue;

  @NonNull
  public final TextView settingsEraserActionTitle;

  @NonNull
  public final TextView settingsPreferencesTitle;

  @NonNull
  public final TextView stylusButtonActionDescription;

  @NonNull
  public final TextView stylusButtonActionTitle;

  @NonNull
  public final AutoHorizontalScrollView stylusButtonActionsViewScrollView;

  @NonNull
  public final SettingsSliderView stylusButtonOpacitySlider;

  @NonNull
  public final SettingsSliderView stylusButtonSmoothingSlider;

  @NonNull
  public final SettingsSliderView stylusButtonThicknessSlider;

  @NonNull
  public final FrameLayout stylusTypeSwitcher;

  /**
   * Parameters follow field order, and bind is the only caller; it passes the root twice, as
   * rootView and as mainContainer.
   */
  private StylusContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscreteButtonOptionsBinding discreteButtonOptions,
      @NonNull SwitchCompat enableArtboardDrag, @NonNull SwitchCompat enableHoverPreviews,
      @NonNull SwitchCompat enableStylusPressure, @NonNull SwitchCompat enableStylusTapAndHold,
      @NonNull SwitchCompat enableStylusTilt, @NonNull TextView eraserActionDescription,
      @NonNull AutoHorizontalScrollView eraserActionsScrollView,
      @NonNull SettingsSliderView eraserOpacitySlider,
      @NonNull SettingsSliderView eraserSmoothingSlider,
      @NonNull SettingsSliderView eraserThicknessSlider,
      @NonNull ConstraintLayout mainContainer,
      @NonNull ConstraintLayout momentaryButtonOptions,
      @NonNull TextView pressureResponseDescription, @NonNull SliderView pressureResponseSlider,
      @NonNull TextView pressureResponseTitle, @NonNull TextView pressureResponseValue,
      @NonNull TextView settingsEraserActionTitle, @NonNull TextView settingsPreferencesTitle,
      @NonNull TextView stylusButtonActionDescription, @NonNull TextView stylusButtonActionTitle,
      @NonNull AutoHorizontalScrollView stylusButtonActionsViewScrollView,
      @NonNull SettingsSliderView stylusButtonOpacitySlider,
      @NonNull SettingsSliderView stylusButtonSmoothingSlider,
      @NonNull SettingsSliderView stylusButtonThicknessSlider,
      @NonNull FrameLayout stylusTypeSwitcher) {
    this.rootView = rootView;
    this.discreteButtonOptions = discreteButtonOptions;
    this.enableArtboardDrag = enableArtboardDrag;
    this.enableHoverPreviews = enableHoverPreviews;
    this.enableStylusPressure = enableStylusPressure;
    this.enableStylusTapAndHold = enableStylusTapAndHold;
    this.enableStylusTilt = enableStylusTilt;
    this.eraserActionDescription = eraserActionDescription;
    this.eraserActionsScrollView = eraserActionsScrollView;
    this.eraserOpacitySlider = eraserOpacitySlider;
    this.eraserSmoothingSlider = eraserSmoothingSlider;
    this.eraserThicknessSlider = eraserThicknessSlider;
    this.mainContainer = mainContainer;
    this.momentaryButtonOptions = momentaryButtonOptions;
    this.pressureResponseDescription = pressureResponseDescription;
    this.pressureResponseSlider = pressureResponseSlider;
    this.pressureResponseTitle = pressureResponseTitle;
    this.pressureResponseValue = pressureResponseValue;
    this.settingsEraserActionTitle = settingsEraserActionTitle;
    this.settingsPreferencesTitle = settingsPreferencesTitle;
    this.stylusButtonActionDescription = stylusButtonActionDescription;
    this.stylusButtonActionTitle = stylusButtonActionTitle;
    this.stylusButtonActionsViewScrollView = stylusButtonActionsViewScrollView;
    this.stylusButtonOpacitySlider = stylusButtonOpacitySlider;
    this.stylusButtonSmoothingSlider = stylusButtonSmoothingSlider;
    this.stylusButtonThicknessSlider = stylusButtonThicknessSlider;
    this.stylusTypeSwitcher = stylusTypeSwitcher;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the view given to bind, which after inflate is the layout's own root rather
    // than any parent.
    return rootView;
  }

  @NonNull
  public static StylusContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML have no parent to turn
    // them into LayoutParams, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent generate LayoutParams for the
    // root, while the addView call below decides attachment. The value bound is therefore always
    // the inflated root, never the parent. parent must be non-null whenever attachToParent is
    // true, because it is dereferenced for addView.
    View root = inflater.inflate(R.layout.stylus_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id is detected only once the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static StylusContentBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so after a break it still names the view that
    // was missing, which the message below relies on.
    int id;
    // Any break skips the constructor call at the end of this block. Reaching the return means all
    // 25 id lookups found a view.
    missingId: {
      id = R.id.discreteButtonOptions;
      View discreteButtonOptions = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (discreteButtonOptions == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so that binding's own checks run
      // before any later id here is looked up.
      DiscreteButtonOptionsBinding binding_discreteButtonOptions = DiscreteButtonOptionsBinding.bind(discreteButtonOptions);

      id = R.id.enableArtboardDrag;
      // The cast comes before the null check: a null passes through it, but a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      SwitchCompat enableArtboardDrag = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableArtboardDrag == null) {
        break missingId;
      }

      id = R.id.enableHoverPreviews;
      SwitchCompat enableHoverPreviews = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableHoverPreviews == null) {
        break missingId;
      }

      id = R.id.enableStylusPressure;
      SwitchCompat enableStylusPressure = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableStylusPressure == null) {
        break missingId;
      }

      id = R.id.enableStylusTapAndHold;
      SwitchCompat enableStylusTapAndHold = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableStylusTapAndHold == null) {
        break missingId;
      }

      id = R.id.enableStylusTilt;
      SwitchCompat enableStylusTilt = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableStylusTilt == null) {
        break missingId;
      }

      id = R.id.eraserActionDescription;
      TextView eraserActionDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (eraserActionDescription == null) {
        break missingId;
      }

      id = R.id.eraserActionsScrollView;
      AutoHorizontalScrollView eraserActionsScrollView = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (eraserActionsScrollView == null) {
        break missingId;
      }

      id = R.id.eraserOpacitySlider;
      SettingsSliderView eraserOpacitySlider = (SettingsSliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (eraserOpacitySlider == null) {
        break missingId;
      }

      id = R.id.eraserSmoothingSlider;
      SettingsSliderView eraserSmoothingSlider = (SettingsSliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (eraserSmoothingSlider == null) {
        break missingId;
      }

      id = R.id.eraserThicknessSlider;
      SettingsSliderView eraserThicknessSlider = (SettingsSliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (eraserThicknessSlider == null) {
        break missingId;
      }

      // The root serves as the main container, so no lookup is needed here. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.momentaryButtonOptions;
      ConstraintLayout momentaryButtonOptions = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (momentaryButtonOptions == null) {
        break missingId;
      }

      id = R.id.pressureResponseDescription;
      TextView pressureResponseDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pressureResponseDescription == null) {
        break missingId;
      }

      id = R.id.pressureResponseSlider;
      // The view under this id must be a SliderView or a subclass; the three stylus-button sliders
      // below are cast to SettingsSliderView instead.
      SliderView pressureResponseSlider = (SliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pressureResponseSlider == null) {
        break missingId;
      }

      id = R.id.pressureResponseTitle;
      TextView pressureResponseTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pressureResponseTitle == null) {
        break missingId;
      }

      id = R.id.pressureResponseValue;
      TextView pressureResponseValue = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pressureResponseValue == null) {
        break missingId;
      }

      id = R.id.settingsEraserActionTitle;
      TextView settingsEraserActionTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (settingsEraserActionTitle == null) {
        break missingId;
      }

      id = R.id.settingsPreferencesTitle;
      TextView settingsPreferencesTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (settingsPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.stylusButtonActionDescription;
      TextView stylusButtonActionDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusButtonActionDescription == null) {
        break missingId;
      }

      id = R.id.stylusButtonActionTitle;
      TextView stylusButtonActionTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusButtonActionTitle == null) {
        break missingId;
      }

      id = R.id.stylusButtonActionsViewScrollView;
      AutoHorizontalScrollView stylusButtonActionsViewScrollView = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusButtonActionsViewScrollView == null) {
        break missingId;
      }

      id = R.id.stylusButtonOpacitySlider;
      SettingsSliderView stylusButtonOpacitySlider = (SettingsSliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusButtonOpacitySlider == null) {
        break missingId;
      }

      id = R.id.stylusButtonSmoothingSlider;
      SettingsSliderView stylusButtonSmoothingSlider = (SettingsSliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusButtonSmoothingSlider == null) {
        break missingId;
      }

      id = R.id.stylusButtonThicknessSlider;
      SettingsSliderView stylusButtonThicknessSlider = (SettingsSliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusButtonThicknessSlider == null) {
        break missingId;
      }

      id = R.id.stylusTypeSwitcher;
      FrameLayout stylusTypeSwitcher = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stylusTypeSwitcher == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and mainContainer is passed for its own field,
      // so both fields refer to one ConstraintLayout.
      return new StylusContentBinding((ConstraintLayout) rootView, binding_discreteButtonOptions,
          enableArtboardDrag, enableHoverPreviews, enableStylusPressure, enableStylusTapAndHold,
          enableStylusTilt, eraserActionDescription, eraserActionsScrollView, eraserOpacitySlider,
          eraserSmoothingSlider, eraserThicknessSlider, mainContainer, momentaryButtonOptions,
          pressureResponseDescription, pressureResponseSlider, pressureResponseTitle,
          pressureResponseValue, settingsEraserActionTitle, settingsPreferencesTitle,
          stylusButtonActionDescription, stylusButtonActionTitle,
          stylusButtonActionsViewScrollView, stylusButtonOpacitySlider,
          stylusButtonSmoothingSlider, stylusButtonThicknessSlider, stylusTypeSwitcher);
    }
    // Example: if enableHoverPreviews is absent, the five earlier lookups succeed and id still
    // equals R.id.enableHoverPreviews. getResourceName then returns that id's full
    // package:type/entry name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    // Java requires a return statement on this path, because the helper call above is an ordinary
    // method call.
    return null;
  }

  @NonNull
  public View getRootView() {
    // This delegates to getRoot, so both return the same root, typed here as plain View.
    return getRoot();
  }
}
