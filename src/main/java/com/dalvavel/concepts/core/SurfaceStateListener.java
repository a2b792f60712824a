/*
 * Receives surface creation and size changes in pixels.
 */
package com.dalvavel.concepts.core;

public interface SurfaceStateListener {
  public void surfaceResized(final int widthPx, final int heightPx);
  public void surfaceCreated();
}
