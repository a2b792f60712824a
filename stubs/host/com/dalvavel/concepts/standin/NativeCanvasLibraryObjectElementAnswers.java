/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLibraryObjectElement: import_(position) places the object on the canvas whose
 * library lists it, as an imported image is placed (NativeCanvasResourcesControllerAnswers.place), when
 * its state lets it be imported (a locked object's does not).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeCanvasLibraryObjectElementAnswers extends CoreShadow {
  /** The canvas whose library lists this object (NativeCanvasLibraryElementAnswers), or null. */
  Canvas canvas;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    Object result = super.answer(method, returnType, args);
    if (method.equals("importImpl") && canvas != null && state.get("state") instanceof CanvasLibraryObjectElementState.Loaded
        && ((CanvasLibraryObjectElementState.Loaded) state.get("state")).getCanImport()) {
      ((NativeCanvasResourcesControllerAnswers) Shadow.extract(canvas.getController().getResourcesController())).place((Vector) args[0]);
    }
    return result;
  }
}
