/*
 * Gathers the views of the dialog_interaction_content layout, whose root is a ViewSwitcher. Inside
 * it are a ScrollView, a ConstraintLayout, three CollapsableSection views, gesture, stylus and
 * keyboard settings views, and a keyboard shortcuts view. bind looks up nine children by id in a
 * fixed order and stops at the first missing one, naming it through ProtoKeyDispatcher.fail. Only
 * when all nine are present does it build the binding, in which the root appears twice, as
 * rootView and as viewFlipper.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.GesturesSettingsView;
import com.dalvavel.concepts.view.KeyboardSettingsView;
import com.dalvavel.concepts.view.KeyboardShortcutsView;
import com.dalvavel.concepts.view.StylusSettingsView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DialogInteractionContentBinding {
  /**
   * bind casts the root to ViewSwitcher, so a root of another class throws ClassCastException, but
   * only after all nine lookups succeed.
   */
  private final ViewSwitcher rootView;

  public final GesturesSettingsView gestures;

  public final KeyboardSettingsView keyboard;

  public final CollapsableSection keyboardSection;

  public final KeyboardShortcutsView keyboardShortcutsContent;

  public final ConstraintLayout mainContainer;

  public final ScrollView settingsScrollContainer;

  public final StylusSettingsView stylus;

  public final CollapsableSection stylusSection;

  public final CollapsableSection touchInputSection;

  /**
   * Same object as rootView, taken from the cast root rather than found by id, so it can never
   * trigger the missing-view path.
   */
  public final ViewSwitcher viewFlipper;

  /**
   * Private. Parameter order must match the call in bind, since three parameters are
   * CollapsableSection and swapping them would still compile.
   */
  private DialogInteractionContentBinding(ViewSwitcher rootView,
      GesturesSettingsView gestures, KeyboardSettingsView keyboard,
      CollapsableSection keyboardSection,
      KeyboardShortcutsView keyboardShortcutsContent,
      ConstraintLayout mainContainer, ScrollView settingsScrollContainer,
      StylusSettingsView stylus, CollapsableSection stylusSection,
      CollapsableSection touchInputSection, ViewSwitcher viewFlipper) {
    this.rootView = rootView;
    this.gestures = gestures;
    this.keyboard = keyboard;
    this.keyboardSection = keyboardSection;
    this.keyboardShortcutsContent = keyboardShortcutsContent;
    this.mainContainer = mainContainer;
    this.settingsScrollContainer = settingsScrollContainer;
    this.stylus = stylus;
    this.stylusSection = stylusSection;
    this.touchInputSection = touchInputSection;
    this.viewFlipper = viewFlipper;
  }

  public ViewSwitcher getRoot() {
    return rootView;
  }

  public static DialogInteractionContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInteractionContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. addView then attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_interaction_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInteractionContentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookup order decides which id is reported. With both stylus and touchInputSection absent,
    // the break happens at stylus and touchInputSection is never checked.
    missingId: {
      id = R.id.gestures;
      // A child found with the right id but a different class throws ClassCastException on the
      // cast instead of being reported as missing.
      GesturesSettingsView gestures = (GesturesSettingsView) ViewModelUtils.findChildViewById(id, rootView);
      if (gestures == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardSettingsView keyboard = (KeyboardSettingsView) ViewModelUtils.findChildViewById(id, rootView);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboardSection;
      CollapsableSection keyboardSection = (CollapsableSection) ViewModelUtils.findChildViewById(id, rootView);
      if (keyboardSection == null) {
        break missingId;
      }

      id = R.id.keyboardShortcutsContent;
      KeyboardShortcutsView keyboardShortcutsContent = (KeyboardShortcutsView) ViewModelUtils.findChildViewById(id, rootView);
      if (keyboardShortcutsContent == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewModelUtils.findChildViewById(id, rootView);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.settingsScrollContainer;
      ScrollView settingsScrollContainer = (ScrollView) ViewModelUtils.findChildViewById(id, rootView);
      if (settingsScrollContainer == null) {
        break missingId;
      }

      id = R.id.stylus;
      StylusSettingsView stylus = (StylusSettingsView) ViewModelUtils.findChildViewById(id, rootView);
      if (stylus == null) {
        break missingId;
      }

      id = R.id.stylusSection;
      CollapsableSection stylusSection = (CollapsableSection) ViewModelUtils.findChildViewById(id, rootView);
      if (stylusSection == null) {
        break missingId;
      }

      id = R.id.touchInputSection;
      CollapsableSection touchInputSection = (CollapsableSection) ViewModelUtils.findChildViewById(id, rootView);
      if (touchInputSection == null) {
        break missingId;
      }

      // Gets no null check and no id assignment; id still holds R.id.touchInputSection, which goes
      // unused because the return follows.
      ViewSwitcher viewFlipper = (ViewSwitcher) rootView;

      return new DialogInteractionContentBinding((ViewSwitcher) rootView, gestures, keyboard,
          keyboardSection, keyboardShortcutsContent, mainContainer, settingsScrollContainer, stylus,
          stylusSection, touchInputSection, viewFlipper);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    // The null return is reached only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
