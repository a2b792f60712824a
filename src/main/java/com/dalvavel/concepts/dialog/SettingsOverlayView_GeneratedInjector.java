package com.dalvavel.concepts.dialog;

/**
 * Entry point through which the component fills the injected fields of a SettingsOverlayView.
 */
public interface SettingsOverlayView_GeneratedInjector {
  void injectSettingsOverlayView(SettingsOverlayView settingsOverlayView);
}
