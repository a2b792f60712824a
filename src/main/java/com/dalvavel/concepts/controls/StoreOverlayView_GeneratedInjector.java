package com.dalvavel.concepts.controls;

/**
 * Entry point through which the component fills the injected fields of a StoreOverlayView.
 */
public interface StoreOverlayView_GeneratedInjector {
  void injectStoreOverlayView(StoreOverlayView storeOverlayView);
}
