/*
 * Declares one method that supplies an ObjectsOverlayView with its dependencies.
 */
package com.dalvavel.concepts.controls;

public interface ObjectsOverlayView_GeneratedInjector {
  void injectObjectsOverlayView(ObjectsOverlayView objectsOverlayView);
}
