package com.dalvavel.concepts.controls;

/**
 * Entry point through which the component fills the injected fields of a MoveableOverlay.
 */
public interface MoveableOverlay_GeneratedInjector {
  void injectMoveableOverlay(MoveableOverlay moveableOverlay);
}
