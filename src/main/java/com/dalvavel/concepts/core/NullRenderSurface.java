/*
 * A RenderSurface that ignores rotation requests and records nothing.
 */
package com.dalvavel.concepts.core;

public final class NullRenderSurface implements RenderSurface {

  @Override
  public void requestRotationMode(RenderSurfaceRotationMode mode) {
  }
}
