/*
 * Declares a surface whose only operation is to request a rotation mode.
 */
package com.dalvavel.concepts.core;

/**
 * Represents the graphical surface upon which the rendering happens.
 */
public interface RenderSurface {

  public void requestRotationMode(RenderSurfaceRotationMode mode);

}
