/*
 * Holds typed references to the views of the dialog_stylus_content layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind can also be called directly on a tree that is already inflated.
 * bind finds each required child by ID in a fixed order and builds the binding only once every one
 * is present; otherwise it throws, naming the first absent ID. The root must be a ScrollView, and
 * that same object also serves as settingsScrollContainer.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.settings.view.SettingsSliderView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

/**
 * Every public field is final and set once by the private constructor, so a binding always
 * reflects the tree it was bound to. Pointing it at a different tree means calling bind again.
 */
public final class DialogStylusContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat enableArtboardDrag;

  @NonNull
  public final SwitchCompat enableStylusPressure;

  @NonNull
  public final SwitchCompat enableStylusTapAndHold;

  @NonNull
  public final SwitchCompat enableStylusTilt;

  @NonNull
  public final TextView eraserActionDescription;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group eraserActionSection;

  @NonNull
  public final AutoHorizontalScrollView eraserActionsScrollView;

  @NonNull
  public final SettingsSliderView eraserOpacitySlider;

  @NonNull
  public final SettingsSliderView eraserSmoothingSlider;

  @NonNull
  public final SettingsSliderView eraserThicknessSlider;

  @NonNull
  public final TextView fingerActionDescription;

  @NonNull
  public final SettingsSliderView fingerActionThicknessSlider;

  @NonNull
  public final AutoHorizontalScrollView fingerActionsViewScrollView;

  /**
   * Located by ID among the root's descendants, unlike settingsScrollContainer, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView pressureResponseDescription;

  /**
   * Declared as SliderView while the other sliders are SettingsSliderView. The view under this ID
   * must be assignable to that type, or bind fails with a cast error.
   */
  @NonNull
  public final SliderView pressureResponseSlider;

  @NonNull
  public final TextView pressureResponseTitle;

  @NonNull
  public final TextView pressureResponseValue;

  @NonNull
  public final TextView settingsEraserActionTitle;

  @NonNull
  public final TextView settingsFingerActionTitle;

  @NonNull
  public final TextView settingsPreferencesTitle;

  /**
   * Refers to the same ScrollView object as rootView, because bind assigns the cast root here
   * rather than searching for a child.
   */
  @NonNull
  public final ScrollView settingsScrollContainer;

  @NonNull
  public final TextView stylusButtonActionDescription;

  @NonNull
  public final Group stylusButtonActionSection;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores references and does no checks of its own.
   */
  private DialogStylusContentBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat enableArtboardDrag, @NonNull SwitchCompat enableStylusPressure,
      @NonNull SwitchCompat enableStylusTapAndHold, @NonNull SwitchCompat enableStylusTilt,
      @NonNull TextView eraserActionDescription, @NonNull Group eraserActionSection,
      @NonNull AutoHorizontalScrollView eraserActionsScrollView,
      @NonNull SettingsSliderView eraserOpacitySlider,
      @NonNull SettingsSliderView eraserSmoothingSlider,
      @NonNull SettingsSliderView eraserThicknessSlider,
      @NonNull TextView fingerActionDescription,
      @NonNull SettingsSliderView fingerActionThicknessSlider,
      @NonNull AutoHorizontalScrollView fingerActionsViewScrollView,
      @NonNull ConstraintLayout mainContainer,
      @NonNull TextView pressureResponseDescription, @NonNull SliderView pressureResponseSlider,
      @NonNull TextView pressureResponseTitle, @NonNull TextView pressureResponseValue,
      @NonNull TextView settingsEraserActionTitle, @NonNull TextView settingsFingerActionTitle,
      @NonNull TextView settingsPreferencesTitle,
      @NonNull ScrollView settingsScrollContainer,
      @NonNull TextView stylusButtonActionDescription, @NonNull Group stylusButtonActionSection,
      @NonNull TextView stylusButtonActionTitle,
      @NonNull AutoHorizontalScrollView stylusButtonActionsViewScrollView,
      @NonNull SettingsSliderView stylusButtonOpacitySlider,
      @NonNull SettingsSliderView stylusButtonSmoothingSlider,
      @NonNull SettingsSliderView stylusButtonThicknessSlider) {
    this.rootView = rootView;
    this.enableArtboardDrag = enableArtboardDrag;
    this.enableStylusPressure = enableStylusPressure;
    this.enableStylusTapAndHold = enableStylusTapAndHold;
    this.enableStylusTilt = enableStylusTilt;
    this.eraserActionDescription = eraserActionDescription;
    this.eraserActionSection = eraserActionSection;
    this.eraserActionsScrollView = eraserActionsScrollView;
    this.eraserOpacitySlider = eraserOpacitySlider;
    this.eraserSmoothingSlider = eraserSmoothingSlider;
    this.eraserThicknessSlider = eraserThicknessSlider;
    this.fingerActionDescription = fingerActionDescription;
    this.fingerActionThicknessSlider = fingerActionThicknessSlider;
    this.fingerActionsViewScrollView = fingerActionsViewScrollView;
    this.mainContainer = mainContainer;
    this.pressureResponseDescription = pressureResponseDescription;
    this.pressureResponseSlider = pressureResponseSlider;
    this.pressureResponseTitle = pressureResponseTitle;
    this.pressureResponseValue = pressureResponseValue;
    this.settingsEraserActionTitle = settingsEraserActionTitle;
    this.settingsFingerActionTitle = settingsFingerActionTitle;
    this.settingsPreferencesTitle = settingsPreferencesTitle;
    this.settingsScrollContainer = settingsScrollContainer;
    this.stylusButtonActionDescription = stylusButtonActionDescription;
    this.stylusButtonActionSection = stylusButtonActionSection;
    this.stylusButtonActionTitle = stylusButtonActionTitle;
    this.stylusButtonActionsViewScrollView = stylusButtonActionsViewScrollView;
    this.stylusButtonOpacitySlider = stylusButtonOpacitySlider;
    this.stylusButtonSmoothingSlider = stylusButtonSmoothingSlider;
    this.stylusButtonThicknessSlider = stylusButtonThicknessSlider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStylusContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached. The caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStylusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attachment stays false and is done by hand below, so bind receives the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_stylus_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both inflate paths, so a missing view also surfaces as an exception
    // from inflate.
    return bind(root);
  }

  @NonNull
  public static DialogStylusContentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, and the code after the block turns it into the message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below. The return at the end of
    // the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.enableArtboardDrag;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. The result is cast to the declared type, so a view of the
      // wrong class fails with a ClassCastException instead of the missing-ID error.
      SwitchCompat enableArtboardDrag = ViewBindings.findChildViewById(rootView, id);
      if (enableArtboardDrag == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If several IDs are absent, reordering them changes which
      // one the exception names.
      id = R.id.enableStylusPressure;
      SwitchCompat enableStylusPressure = ViewBindings.findChildViewById(rootView, id);
      if (enableStylusPressure == null) {
        break missingId;
      }

      id = R.id.enableStylusTapAndHold;
      SwitchCompat enableStylusTapAndHold = ViewBindings.findChildViewById(rootView, id);
      if (enableStylusTapAndHold == null) {
        break missingId;
      }

      id = R.id.enableStylusTilt;
      SwitchCompat enableStylusTilt = ViewBindings.findChildViewById(rootView, id);
      if (enableStylusTilt == null) {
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
      SettingsSliderView eraserOpacitySlider = ViewBindings.findChildViewById(rootView, id);
      if (eraserOpacitySlider == null) {
        break missingId;
      }

      id = R.id.eraserSmoothingSlider;
      SettingsSliderView eraserSmoothingSlider = ViewBindings.findChildViewById(rootView, id);
      if (eraserSmoothingSlider == null) {
        break missingId;
      }

      id = R.id.eraserThicknessSlider;
      SettingsSliderView eraserThicknessSlider = ViewBindings.findChildViewById(rootView, id);
      if (eraserThicknessSlider == null) {
        break missingId;
      }

      id = R.id.fingerActionDescription;
      TextView fingerActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerActionDescription == null) {
        break missingId;
      }

      id = R.id.fingerActionThicknessSlider;
      SettingsSliderView fingerActionThicknessSlider = ViewBindings.findChildViewById(rootView, id);
      if (fingerActionThicknessSlider == null) {
        break missingId;
      }

      id = R.id.fingerActionsViewScrollView;
      AutoHorizontalScrollView fingerActionsViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fingerActionsViewScrollView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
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

      id = R.id.settingsPreferencesTitle;
      TextView settingsPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreferencesTitle == null) {
        break missingId;
      }

      // The root itself is taken as settingsScrollContainer instead of being searched for, because
      // a child lookup never examines the root. The cast throws ClassCastException if the root is
      // not a ScrollView.
      ScrollView settingsScrollContainer = (ScrollView) rootView;

      id = R.id.stylusButtonActionDescription;
      TextView stylusButtonActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonActionDescription == null) {
        break missingId;
      }

      id = R.id.stylusButtonActionSection;
      Group stylusButtonActionSection = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonActionSection == null) {
        break missingId;
      }

      id = R.id.stylusButtonActionTitle;
      TextView stylusButtonActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonActionTitle == null) {
        break missingId;
      }

      id = R.id.stylusButtonActionsViewScrollView;
      AutoHorizontalScrollView stylusButtonActionsViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonActionsViewScrollView == null) {
        break missingId;
      }

      id = R.id.stylusButtonOpacitySlider;
      SettingsSliderView stylusButtonOpacitySlider = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonOpacitySlider == null) {
        break missingId;
      }

      id = R.id.stylusButtonSmoothingSlider;
      SettingsSliderView stylusButtonSmoothingSlider = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonSmoothingSlider == null) {
        break missingId;
      }

      id = R.id.stylusButtonThicknessSlider;
      SettingsSliderView stylusButtonThicknessSlider = ViewBindings.findChildViewById(rootView, id);
      if (stylusButtonThicknessSlider == null) {
        break missingId;
      }

      // Casting rootView again narrows the stored root to ScrollView. This cast and the one above
      // act on the same object.
      return new DialogStylusContentBinding((ScrollView) rootView, enableArtboardDrag,
          enableStylusPressure, enableStylusTapAndHold, enableStylusTilt, eraserActionDescription,
          eraserActionSection, eraserActionsScrollView, eraserOpacitySlider, eraserSmoothingSlider,
          eraserThicknessSlider, fingerActionDescription, fingerActionThicknessSlider,
          fingerActionsViewScrollView, mainContainer, pressureResponseDescription,
          pressureResponseSlider, pressureResponseTitle, pressureResponseValue,
          settingsEraserActionTitle, settingsFingerActionTitle, settingsPreferencesTitle,
          settingsScrollContainer, stylusButtonActionDescription, stylusButtonActionSection,
          stylusButtonActionTitle, stylusButtonActionsViewScrollView, stylusButtonOpacitySlider,
          stylusButtonSmoothingSlider, stylusButtonThicknessSlider);
    }
    // getResourceName turns the failed ID into its full package:type/entry form, for example a
    // name ending in id/enableStylusTilt when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so the message shows
    // which view the layout lacked. Only the first missing ID in lookup order is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
