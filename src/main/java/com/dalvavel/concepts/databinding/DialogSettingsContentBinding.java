/*
 * Binds the views of the dialog_settings_content layout to typed, final fields, so callers reach
 * each control without doing their own id lookups. There are two ways in. Callers can inflate the
 * layout through one of the two inflate overloads, which pass the new root on to bind. Or they can
 * pass an already inflated root to bind directly. bind looks up each required view below the root
 * in a fixed order, wraps the artboardsView child in its own binding, and reuses the root as
 * viewFlipper before calling the private constructor. The first view it cannot find stops the
 * whole bind with a NullPointerException that names that id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;
import com.dalvavel.concepts.view.GridSettingsView;
import com.dalvavel.concepts.view.UpgradeToProBanner;

/**
 * Immutable holder whose fields are all final and set once in the private constructor, so bind is
 * the only way to obtain an instance and each looked-up view has already passed its null check.
 */
public final class DialogSettingsContentBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind passes the same object again
   * for viewFlipper, so the two always refer to one view.
   */
  @NonNull
  private final ViewSwitcher rootView;

  /**
   * Holds a binding rather than a View. bind finds the artboardsView child and wraps it with
   * ArtboardsViewBinding.bind, so the views inside it are reached through this object instead of
   * through fields here.
   */
  @NonNull
  public final ArtboardsViewBinding artboardsView;

  /**
   * Typed as a plain HorizontalScrollView, unlike the other horizontal scrollers in this class,
   * which are AutoHorizontalScrollView. The layout may therefore use any HorizontalScrollView
   * class for this id.
   */
  @NonNull
  public final HorizontalScrollView artboardsViewScrollView;

  @NonNull
  public final AutoHorizontalScrollView backgroundsViewScrollView;

  @NonNull
  public final TextView editGrid;

  @NonNull
  public final CheckBox enableArtboardDrag;

  @NonNull
  public final CheckBox enableCanvasRotation;

  @NonNull
  public final CheckBox enableCanvasRotationSnap;

  @NonNull
  public final CheckBox enableCanvasZoom;

  @NonNull
  public final CheckBox enableCanvasZoomSnap;

  @NonNull
  public final CheckBox enableLowLatency;

  @NonNull
  public final TextView enableLowLatencyDescription;

  @NonNull
  public final CheckBox enableStylusPressure;

  @NonNull
  public final CheckBox enableStylusTapAndHold;

  @NonNull
  public final CheckBox enableStylusTilt;

  @NonNull
  public final RadioButton enableToolBar;

  @NonNull
  public final RadioButton enableToolWheel;

  @NonNull
  public final TextView eraserActionDescription;

  /**
   * A ConstraintLayout Group is a View subclass, so bind finds it by id like the widgets around
   * it, and its id must also be present below the root.
   */
  @NonNull
  public final Group eraserActionSection;

  @NonNull
  public final AutoHorizontalScrollView eraserActionsScrollView;

  @NonNull
  public final SliderView eraserOpacitySlider;

  @NonNull
  public final TextView eraserOpacityTitle;

  @NonNull
  public final TextView eraserOpacityValue;

  @NonNull
  public final SliderView eraserSizeSlider;

  @NonNull
  public final TextView eraserSizeTitle;

  @NonNull
  public final TextView eraserSizeValue;

  @NonNull
  public final SliderView eraserSmoothingSlider;

  @NonNull
  public final TextView eraserSmoothingTitle;

  @NonNull
  public final TextView eraserSmoothingValue;

  /**
   * Declared only as View, so the layout may put this id on any view class without breaking bind.
   */
  @NonNull
  public final View experimentalHeading;

  @NonNull
  public final TextView experimentalTitle;

  @NonNull
  public final TextView fingerActionDescription;

  @NonNull
  public final AutoHorizontalScrollView fingerActionsViewScrollView;

  @NonNull
  public final TextView fourFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView fourFingerTapViewScrollView;

  @NonNull
  public final TextView gesturesTitle;

  @NonNull
  public final View gesturesWhiteHeading;

  @NonNull
  public final TextView gridCategoryDescription;

  @NonNull
  public final AutoHorizontalScrollView gridCategoryViewScrollView;

  @NonNull
  public final GridSettingsView gridSettingsContent;

  @NonNull
  public final TextView pressureResponseDescription;

  @NonNull
  public final SliderView pressureResponseSlider;

  @NonNull
  public final TextView pressureResponseTitle;

  @NonNull
  public final TextView pressureResponseValue;

  @NonNull
  public final TextView settingsArtboardsTitle;

  @NonNull
  public final TextView settingsBackgroundTitle;

  @NonNull
  public final TextView settingsEraserActionTitle;

  @NonNull
  public final TextView settingsFingerActionTitle;

  @NonNull
  public final TextView settingsGridPresetTitle;

  @NonNull
  public final TextView settingsPreferencesTitle;

  @NonNull
  public final ScrollView settingsScrollContainer;

  @NonNull
  public final TextView settingsUnitTitle;

  @NonNull
  public final TextView stylusTitle;

  @NonNull
  public final View stylusWhiteHeading;

  @NonNull
  public final TextView tapAndHoldDescription;

  @NonNull
  public final SliderView tapAndHoldSlider;

  @NonNull
  public final TextView tapAndHoldTitle;

  @NonNull
  public final TextView tapAndHoldValue;

  @NonNull
  public final TextView threeFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView threeFingerTapViewScrollView;

  @NonNull
  public final View toolLayoutHeading;

  @NonNull
  public final TextView toolLayoutTitle;

  @NonNull
  public final TextView twoFingerTapTitle;

  @NonNull
  public final AutoHorizontalScrollView twoFingerTapViewScrollView;

  @NonNull
  public final TextView twoFingersTitle;

  @NonNull
  public final AutoHorizontalScrollView unitsViewScrollView;

  @NonNull
  public final UpgradeToProBanner upgradeToPro;

  @NonNull
  public final View upgradeToProDivider;

  /**
   * Refers to the root itself, not a child. bind casts rootView instead of searching for it, so
   * viewFlipper and getRoot() are the same object in every instance.
   */
  @NonNull
  public final ViewSwitcher viewFlipper;

  @NonNull
  public final View whiteHeading;

  @NonNull
  public final TextView workspaceTitle;

  /**
   * Private so that instances come only from bind, after every lookup has passed. Many parameters
   * share a type, such as TextView and CheckBox, so a swapped argument in bind would still compile
   * but wire the wrong view into a field.
   */
  private DialogSettingsContentBinding(@NonNull ViewSwitcher rootView,
      @NonNull ArtboardsViewBinding artboardsView,
      @NonNull HorizontalScrollView artboardsViewScrollView,
      @NonNull AutoHorizontalScrollView backgroundsViewScrollView, @NonNull TextView editGrid,
      @NonNull CheckBox enableArtboardDrag, @NonNull CheckBox enableCanvasRotation,
      @NonNull CheckBox enableCanvasRotationSnap, @NonNull CheckBox enableCanvasZoom,
      @NonNull CheckBox enableCanvasZoomSnap, @NonNull CheckBox enableLowLatency,
      @NonNull TextView enableLowLatencyDescription, @NonNull CheckBox enableStylusPressure,
      @NonNull CheckBox enableStylusTapAndHold, @NonNull CheckBox enableStylusTilt,
      @NonNull RadioButton enableToolBar, @NonNull RadioButton enableToolWheel,
      @NonNull TextView eraserActionDescription, @NonNull Group eraserActionSection,
      @NonNull AutoHorizontalScrollView eraserActionsScrollView,
      @NonNull SliderView eraserOpacitySlider, @NonNull TextView eraserOpacityTitle,
      @NonNull TextView eraserOpacityValue, @NonNull SliderView eraserSizeSlider,
      @NonNull TextView eraserSizeTitle, @NonNull TextView eraserSizeValue,
      @NonNull SliderView eraserSmoothingSlider, @NonNull TextView eraserSmoothingTitle,
      @NonNull TextView eraserSmoothingValue, @NonNull View experimentalHeading,
      @NonNull TextView experimentalTitle, @NonNull TextView fingerActionDescription,
      @NonNull AutoHorizontalScrollView fingerActionsViewScrollView,
      @NonNull TextView fourFingerTapTitle,
      @NonNull AutoHorizontalScrollView fourFingerTapViewScrollView,
      @NonNull TextView gesturesTitle, @NonNull View gesturesWhiteHeading,
      @NonNull TextView gridCategoryDescription,
      @NonNull AutoHorizontalScrollView gridCategoryViewScrollView,
      @NonNull GridSettingsView gridSettingsContent,
      @NonNull TextView pressureResponseDescription, @NonNull SliderView pressureResponseSlider,
      @NonNull TextView pressureResponseTitle, @NonNull TextView pressureResponseValue,
      @NonNull TextView settingsArtboardsTitle, @NonNull TextView settingsBackgroundTitle,
      @NonNull TextView settingsEraserActionTitle, @NonNull TextView settingsFingerActionTitle,
      @NonNull TextView settingsGridPresetTitle, @NonNull TextView settingsPreferencesTitle,
      @NonNull ScrollView settingsScrollContainer, @NonNull TextView settingsUnitTitle,
      @NonNull TextView stylusTitle, @NonNull View stylusWhiteHeading,
      @NonNull TextView tapAndHoldDescription, @NonNull SliderView tapAndHoldSlider,
      @NonNull TextView tapAndHoldTitle, @NonNull TextView tapAndHoldValue,
      @NonNull TextView threeFingerTapTitle,
      @NonNull AutoHorizontalScrollView threeFingerTapViewScrollView,
      @NonNull View toolLayoutHeading, @NonNull TextView toolLayoutTitle,
      @NonNull TextView twoFingerTapTitle,
      @NonNull AutoHorizontalScrollView twoFingerTapViewScrollView, @NonNull TextView twoFingersTitle,
      @NonNull AutoHorizontalScrollView unitsViewScrollView,
      @NonNull UpgradeToProBanner upgradeToPro, @NonNull View upgradeToProDivider,
      @NonNull ViewSwitcher viewFlipper, @NonNull View whiteHeading,
      @NonNull TextView workspaceTitle) {
    // Plain assignments with no checks of their own. The non-null promise on each field rests on
    // bind having rejected any missing view before it calls here.
    this.rootView = rootView;
    this.artboardsView = artboardsView;
    this.artboardsViewScrollView = artboardsViewScrollView;
    this.backgroundsViewScrollView = backgroundsViewScrollView;
    this.editGrid = editGrid;
    this.enableArtboardDrag = enableArtboardDrag;
    this.enableCanvasRotation = enableCanvasRotation;
    this.enableCanvasRotationSnap = enableCanvasRotationSnap;
    this.enableCanvasZoom = enableCanvasZoom;
    this.enableCanvasZoomSnap = enableCanvasZoomSnap;
    this.enableLowLatency = enableLowLatency;
    this.enableLowLatencyDescription = enableLowLatencyDescription;
    this.enableStylusPressure = enableStylusPressure;
    this.enableStylusTapAndHold = enableStylusTapAndHold;
    this.enableStylusTilt = enableStylusTilt;
    this.enableToolBar = enableToolBar;
    this.enableToolWheel = enableToolWheel;
    this.eraserActionDescription = eraserActionDescription;
    this.eraserActionSection = eraserActionSection;
    this.eraserActionsScrollView = eraserActionsScrollView;
    this.eraserOpacitySlider = eraserOpacitySlider;
    this.eraserOpacityTitle = eraserOpacityTitle;
    this.eraserOpacityValue = eraserOpacityValue;
    this.eraserSizeSlider = eraserSizeSlider;
    this.eraserSizeTitle = eraserSizeTitle;
    this.eraserSizeValue = eraserSizeValue;
    this.eraserSmoothingSlider = eraserSmoothingSlider;
    this.eraserSmoothingTitle = eraserSmoothingTitle;
    this.eraserSmoothingValue = eraserSmoothingValue;
    this.experimentalHeading = experimentalHeading;
    this.experimentalTitle = experimentalTitle;
    this.fingerActionDescription = fingerActionDescription;
    this.fingerActionsViewScrollView = fingerActionsViewScrollView;
    this.fourFingerTapTitle = fourFingerTapTitle;
    this.fourFingerTapViewScrollView = fourFingerTapViewScrollView;
    this.gesturesTitle = gesturesTitle;
    this.gesturesWhiteHeading = gesturesWhiteHeading;
    this.gridCategoryDescription = gridCategoryDescription;
    this.gridCategoryViewScrollView = gridCategoryViewScrollView;
    this.gridSettingsContent = gridSettingsContent;
    this.pressureResponseDescription = pressureResponseDescription;
    this.pressureResponseSlider = pressureResponseSlider;
    this.pressureResponseTitle = pressureResponseTitle;
    this.pressureResponseValue = pressureResponseValue;
    this.settingsArtboardsTitle = settingsArtboardsTitle;
    this.settingsBackgroundTitle = settingsBackgroundTitle;
    this.settingsEraserActionTitle = settingsEraserActionTitle;
    this.settingsFingerActionTitle = settingsFingerActionTitle;
    this.settingsGridPresetTitle = settingsGridPresetTitle;
    this.settingsPreferencesTitle = settingsPreferencesTitle;
    this.settingsScrollContainer = settingsScrollContainer;
    this.settingsUnitTitle = settingsUnitTitle;
    this.stylusTitle = stylusTitle;
    this.stylusWhiteHeading = stylusWhiteHeading;
    this.tapAndHoldDescription = tapAndHoldDescription;
    this.tapAndHoldSlider = tapAndHoldSlider;
    this.tapAndHoldTitle = tapAndHoldTitle;
    this.tapAndHoldValue = tapAndHoldValue;
    this.threeFingerTapTitle = threeFingerTapTitle;
    this.threeFingerTapViewScrollView = threeFingerTapViewScrollView;
    this.toolLayoutHeading = toolLayoutHeading;
    this.toolLayoutTitle = toolLayoutTitle;
    this.twoFingerTapTitle = twoFingerTapTitle;
    this.twoFingerTapViewScrollView = twoFingerTapViewScrollView;
    this.twoFingersTitle = twoFingersTitle;
    this.unitsViewScrollView = unitsViewScrollView;
    this.upgradeToPro = upgradeToPro;
    this.upgradeToProDivider = upgradeToProDivider;
    this.viewFlipper = viewFlipper;
    this.whiteHeading = whiteHeading;
    this.workspaceTitle = workspaceTitle;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching is requested, and attaches by hand below.
    // Passing parent still lets the inflater build layout parameters of the kind that parent
    // expects.
    View root = inflater.inflate(R.layout.dialog_settings_content, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing view, the root has
      // already been added to parent.
      parent.addView(root);
    }
    // All view lookups and checks happen in bind; inflate only creates the root and optionally
    // attaches it.
    return bind(root);
  }

  @NonNull
  public static DialogSettingsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out of it to the throw at the end, and full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed sequence and stop at the first null, so only the earliest
      // missing view in this order is reported. For example, if both editGrid and workspaceTitle
      // were absent, the message would name editGrid and workspaceTitle would never be checked.
      id = R.id.artboardsView;
      // The result is kept as a plain View because it is not stored directly; it is only handed to
      // the nested binding after the null check.
      View artboardsView = ViewBindings.findChildViewById(rootView, id);
      if (artboardsView == null) {
        break missingId;
      }
      // Wrapped right after its null check so that the nested binding works on this child's
      // subtree. An exception thrown inside ArtboardsViewBinding.bind propagates from this call
      // rather than reaching the labelled break.
      ArtboardsViewBinding binding_artboardsView = ArtboardsViewBinding.bind(artboardsView);

      id = R.id.artboardsViewScrollView;
      // findChildViewById is generic, so the result is cast to the declared variable type on
      // assignment. An id that exists on a view of another class throws ClassCastException here
      // instead of breaking out to the NullPointerException.
      HorizontalScrollView artboardsViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (artboardsViewScrollView == null) {
        break missingId;
      }

      id = R.id.backgroundsViewScrollView;
      // Custom classes such as AutoHorizontalScrollView are matched the same way. The view with
      // this id must be that class or a subclass of it.
      AutoHorizontalScrollView backgroundsViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsViewScrollView == null) {
        break missingId;
      }

      id = R.id.editGrid;
      TextView editGrid = ViewBindings.findChildViewById(rootView, id);
      if (editGrid == null) {
        break missingId;
      }

      id = R.id.enableArtboardDrag;
      CheckBox enableArtboardDrag = ViewBindings.findChildViewById(rootView, id);
      if (enableArtboardDrag == null) {
        break missingId;
      }

      id = R.id.enableCanvasRotation;
      CheckBox enableCanvasRotation = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasRotation == null) {
        break missingId;
      }

      id = R.id.enableCanvasRotationSnap;
      CheckBox enableCanvasRotationSnap = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasRotationSnap == null) {
        break missingId;
      }

      id = R.id.enableCanvasZoom;
      CheckBox enableCanvasZoom = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasZoom == null) {
        break missingId;
      }

      id = R.id.enableCanvasZoomSnap;
      CheckBox enableCanvasZoomSnap = ViewBindings.findChildViewById(rootView, id);
      if (enableCanvasZoomSnap == null) {
        break missingId;
      }

      id = R.id.enableLowLatency;
      CheckBox enableLowLatency = ViewBindings.findChildViewById(rootView, id);
      if (enableLowLatency == null) {
        break missingId;
      }

      id = R.id.enableLowLatencyDescription;
      TextView enableLowLatencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (enableLowLatencyDescription == null) {
        break missingId;
      }

      id = R.id.enableStylusPressure;
      CheckBox enableStylusPressure = ViewBindings.findChildViewById(rootView, id);
      if (enableStylusPressure == null) {
        break missingId;
      }

      id = R.id.enableStylusTapAndHold;
      CheckBox enableStylusTapAndHold = ViewBindings.findChildViewById(rootView, id);
      if (enableStylusTapAndHold == null) {
        break missingId;
      }

      id = R.id.enableStylusTilt;
      CheckBox enableStylusTilt = ViewBindings.findChildViewById(rootView, id);
      if (enableStylusTilt == null) {
        break missingId;
      }

      id = R.id.enableToolBar;
      // enableToolBar and enableToolWheel are both RadioButton. bind only finds them and leaves
      // their checked state as the layout set it.
      RadioButton enableToolBar = ViewBindings.findChildViewById(rootView, id);
      if (enableToolBar == null) {
        break missingId;
      }

      id = R.id.enableToolWheel;
      RadioButton enableToolWheel = ViewBindings.findChildViewById(rootView, id);
      if (enableToolWheel == null) {
        break missingId;
      }

      id = R.id.eraserActionDescription;
      TextView eraserActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (eraserActionDescription == null) {
        break missingId;
      }

      id = R.id.eraserActionSection;
      Group eraserActionSection = ViewBindings.findChildViewById(rootView, id);
      if (eraserActionSection == null) {
        break missingId;
      }

      id = R.id.eraserActionsScrollView;
      AutoHorizontalScrollView eraserActionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (eraserActionsScrollView == null) {
        break missingId;
      }

      id = R.id.eraserOpacitySlider;
      // SliderView lookups follow the same rule: the id must sit on a SliderView or a subclass, or
      // the implicit cast fails at this assignment.
      SliderView eraserOpacitySlider = ViewBindings.findChildViewById(rootView, id);
      if (eraserOpacitySlider == null) {
        break missingId;
      }

      id = R.id.eraserOpacityTitle;
      TextView eraserOpacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (eraserOpacityTitle == null) {
        break missingId;
      }

      id = R.id.eraserOpacityValue;
      TextView eraserOpacityValue = ViewBindings.findChildViewById(rootView, id);
      if (eraserOpacityValue == null) {
        break missingId;
      }

      id = R.id.eraserSizeSlider;
      SliderView eraserSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (eraserSizeSlider == null) {
        break missingId;
      }

      id = R.id.eraserSizeTitle;
      TextView eraserSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eraserSizeTitle == null) {
        break missingId;
      }

      id = R.id.eraserSizeValue;
      TextView eraserSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (eraserSizeValue == null) {
        break missingId;
      }

      id = R.id.eraserSmoothingSlider;
      SliderView eraserSmoothingSlider = ViewBindings.findChildViewById(rootView, id);
      if (eraserSmoothingSlider == null) {
        break missingId;
      }

      id = R.id.eraserSmoothingTitle;
      TextView eraserSmoothingTitle = ViewBindings.findChildViewById(rootView, id);
      if (eraserSmoothingTitle == null) {
        break missingId;
      }

      id = R.id.eraserSmoothingValue;
      TextView eraserSmoothingValue = ViewBindings.findChildViewById(rootView, id);
      if (eraserSmoothingValue == null) {
        break missingId;
      }

      id = R.id.experimentalHeading;
      // Typed as View, so only a missing id can fail this step; a class mismatch cannot happen for
      // this lookup.
      View experimentalHeading = ViewBindings.findChildViewById(rootView, id);
      if (experimentalHeading == null) {
        break missingId;
      }

      id = R.id.experimentalTitle;
      TextView experimentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (experimentalTitle == null) {
        break missingId;
      }

      id = R.id.fingerActionDescription;
      TextView fingerActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerActionDescription == null) {
        break missingId;
      }

      id = R.id.fingerActionsViewScrollView;
      AutoHorizontalScrollView fingerActionsViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fingerActionsViewScrollView == null) {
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

      id = R.id.gesturesTitle;
      TextView gesturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (gesturesTitle == null) {
        break missingId;
      }

      id = R.id.gesturesWhiteHeading;
      View gesturesWhiteHeading = ViewBindings.findChildViewById(rootView, id);
      if (gesturesWhiteHeading == null) {
        break missingId;
      }

      id = R.id.gridCategoryDescription;
      TextView gridCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryDescription == null) {
        break missingId;
      }

      id = R.id.gridCategoryViewScrollView;
      AutoHorizontalScrollView gridCategoryViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryViewScrollView == null) {
        break missingId;
      }

      id = R.id.gridSettingsContent;
      // GridSettingsView is found by id like the other views; bind does not configure it, so any
      // setup is left to whoever receives the binding.
      GridSettingsView gridSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (gridSettingsContent == null) {
        break missingId;
      }

      id = R.id.pressureResponseDescription;
      TextView pressureResponseDescription = ViewBindings.findChildViewById(rootView, id);
      if (pressureResponseDescription == null) {
        break missingId;
      }

      id = R.id.pressureResponseSlider;
      SliderView pressureResponseSlider = ViewBindings.findChildViewById(rootView, id);
      if (pressureResponseSlider == null) {
        break missingId;
      }

      id = R.id.pressureResponseTitle;
      TextView pressureResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressureResponseTitle == null) {
        break missingId;
      }

      id = R.id.pressureResponseValue;
      TextView pressureResponseValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureResponseValue == null) {
        break missingId;
      }

      id = R.id.settingsArtboardsTitle;
      TextView settingsArtboardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsArtboardsTitle == null) {
        break missingId;
      }

      id = R.id.settingsBackgroundTitle;
      TextView settingsBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.settingsEraserActionTitle;
      TextView settingsEraserActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsEraserActionTitle == null) {
        break missingId;
      }

      id = R.id.settingsFingerActionTitle;
      TextView settingsFingerActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsFingerActionTitle == null) {
        break missingId;
      }

      id = R.id.settingsGridPresetTitle;
      TextView settingsGridPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsGridPresetTitle == null) {
        break missingId;
      }

      id = R.id.settingsPreferencesTitle;
      TextView settingsPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.settingsScrollContainer;
      // The scroll container is looked up like any other child, so it must sit below the root
      // rather than be the root.
      ScrollView settingsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollContainer == null) {
        break missingId;
      }

      id = R.id.settingsUnitTitle;
      TextView settingsUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitTitle == null) {
        break missingId;
      }

      id = R.id.stylusTitle;
      TextView stylusTitle = ViewBindings.findChildViewById(rootView, id);
      if (stylusTitle == null) {
        break missingId;
      }

      id = R.id.stylusWhiteHeading;
      View stylusWhiteHeading = ViewBindings.findChildViewById(rootView, id);
      if (stylusWhiteHeading == null) {
        break missingId;
      }

      id = R.id.tapAndHoldDescription;
      TextView tapAndHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldDescription == null) {
        break missingId;
      }

      id = R.id.tapAndHoldSlider;
      SliderView tapAndHoldSlider = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldSlider == null) {
        break missingId;
      }

      id = R.id.tapAndHoldTitle;
      TextView tapAndHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldTitle == null) {
        break missingId;
      }

      id = R.id.tapAndHoldValue;
      TextView tapAndHoldValue = ViewBindings.findChildViewById(rootView, id);
      if (tapAndHoldValue == null) {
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

      id = R.id.toolLayoutHeading;
      View toolLayoutHeading = ViewBindings.findChildViewById(rootView, id);
      if (toolLayoutHeading == null) {
        break missingId;
      }

      id = R.id.toolLayoutTitle;
      TextView toolLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolLayoutTitle == null) {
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

      id = R.id.unitsViewScrollView;
      AutoHorizontalScrollView unitsViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (unitsViewScrollView == null) {
        break missingId;
      }

      id = R.id.upgradeToPro;
      // UpgradeToProBanner is a custom view class, so this id must be declared on that class or a
      // subclass in the layout.
      UpgradeToProBanner upgradeToPro = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPro == null) {
        break missingId;
      }

      id = R.id.upgradeToProDivider;
      View upgradeToProDivider = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProDivider == null) {
        break missingId;
      }

      // The root itself fills viewFlipper instead of a child lookup. This is the first cast of
      // rootView in bind. A root that is not a ViewSwitcher throws ClassCastException here only if
      // every earlier lookup succeeded; otherwise the NullPointerException for the missing id
      // comes first.
      ViewSwitcher viewFlipper = (ViewSwitcher) rootView;

      id = R.id.whiteHeading;
      // Lookups continue after the cast, so a root of the wrong type is rejected before
      // whiteHeading and workspaceTitle are checked.
      View whiteHeading = ViewBindings.findChildViewById(rootView, id);
      if (whiteHeading == null) {
        break missingId;
      }

      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup passed. The arguments follow the constructor's parameter
      // order, with binding_artboardsView in place of the raw child view. The root is passed
      // twice, once cast as rootView and once as viewFlipper.
      return new DialogSettingsContentBinding((ViewSwitcher) rootView, binding_artboardsView,
          artboardsViewScrollView, backgroundsViewScrollView, editGrid, enableArtboardDrag,
          enableCanvasRotation, enableCanvasRotationSnap, enableCanvasZoom, enableCanvasZoomSnap,
          enableLowLatency, enableLowLatencyDescription, enableStylusPressure,
          enableStylusTapAndHold, enableStylusTilt, enableToolBar, enableToolWheel,
          eraserActionDescription, eraserActionSection, eraserActionsScrollView,
          eraserOpacitySlider, eraserOpacityTitle, eraserOpacityValue, eraserSizeSlider,
          eraserSizeTitle, eraserSizeValue, eraserSmoothingSlider, eraserSmoothingTitle,
          eraserSmoothingValue, experimentalHeading, experimentalTitle, fingerActionDescription,
          fingerActionsViewScrollView, fourFingerTapTitle, fourFingerTapViewScrollView,
          gesturesTitle, gesturesWhiteHeading, gridCategoryDescription, gridCategoryViewScrollView,
          gridSettingsContent, pressureResponseDescription, pressureResponseSlider,
          pressureResponseTitle, pressureResponseValue, settingsArtboardsTitle,
          settingsBackgroundTitle, settingsEraserActionTitle, settingsFingerActionTitle,
          settingsGridPresetTitle, settingsPreferencesTitle, settingsScrollContainer,
          settingsUnitTitle, stylusTitle, stylusWhiteHeading, tapAndHoldDescription,
          tapAndHoldSlider, tapAndHoldTitle, tapAndHoldValue, threeFingerTapTitle,
          threeFingerTapViewScrollView, toolLayoutHeading, toolLayoutTitle, twoFingerTapTitle,
          twoFingerTapViewScrollView, twoFingersTitle, unitsViewScrollView, upgradeToPro,
          upgradeToProDivider, viewFlipper, whiteHeading, workspaceTitle);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. getResourceName turns it into the full package:type/entry resource name, whose entry
    // part is the id name, such as editGrid.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate overloads are not forced to
    // catch it. The message is the fixed prefix followed directly by the resource name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
