/*
 * Contract with one method that receives an AcceptShareOverlayView instance to inject into.
 */
package com.dalvavel.concepts.sharing.view;

public interface AcceptShareOverlayView_GeneratedInjector {
  void injectAcceptShareOverlayView(
      AcceptShareOverlayView acceptShareOverlayView);
}
