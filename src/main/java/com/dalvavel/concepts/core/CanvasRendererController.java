/*
 * Controller exposing renderer state, render settings and GPU vendor, model and driver details,
 * with a low-latency toggle and listener registration, plus validity checking and invalidation.
 */
package com.dalvavel.concepts.core;

public interface CanvasRendererController {
  boolean isValid();
  void invalidate();

  RendererState getState();
  void setLowLatencyModeEnabled(boolean value);
  AppRenderSettings getSettings();
  String getGPUVendor();
  String getGPUModel();
  String getGPUDriver();
  boolean isGPUDriverOutdated();

  void addListener(CanvasRendererListener listener);
  void removeListener(CanvasRendererListener listener);
}
