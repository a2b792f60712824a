/*
 * Declares one method that receives an AppOverlayView instance for injection.
 */
package com.dalvavel.concepts.dialog;

public interface AppOverlayView_GeneratedInjector {
  void injectAppOverlayView(AppOverlayView appOverlayView);
}
