package com.dalvavel.concepts;

/**
 * Entry point through which the component fills the injected fields of a CanvasFragment.
 */
public interface CanvasFragment_GeneratedInjector {
  void injectCanvasFragment(CanvasFragment canvasFragment);
}
