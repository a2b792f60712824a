/*
 * Hilt entry point for injecting dependencies into an InAppBrowserOverlay.
 */
package com.dalvavel.concepts.dialog;

public interface InAppBrowserOverlay_GeneratedInjector {
  void injectInAppBrowserOverlay(InAppBrowserOverlay inAppBrowserOverlay);
}
