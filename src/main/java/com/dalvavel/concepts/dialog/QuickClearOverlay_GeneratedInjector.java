package com.dalvavel.concepts.dialog;

/**
 * Entry point through which the component fills the injected fields of a QuickClearOverlay.
 */
public interface QuickClearOverlay_GeneratedInjector {
  void injectQuickClearOverlay(QuickClearOverlay quickClearOverlay);
}
