package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a GesturesSettingsView.
 */
public interface GesturesSettingsView_GeneratedInjector {
  void injectGesturesSettingsView(GesturesSettingsView gesturesSettingsView);
}
