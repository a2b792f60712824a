/*
 * Declares one method that takes a KeyboardSettingsView to inject into.
 */
package com.dalvavel.concepts.view;

public interface KeyboardSettingsView_GeneratedInjector {
  void injectKeyboardSettingsView(KeyboardSettingsView keyboardSettingsView);
}
