/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPrecisionRecognitionElement: toggleEnabled switches the recognition
 * between On and Off in the state the element reports (state().enabled.status), as the engine
 * does, and tells its listeners.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElementEnabled;
import com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElementState;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import java.util.ArrayList;

public abstract class NativeCanvasPrecisionRecognitionElementAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (!state.containsKey("state")) {
      // A new drawing starts with recognition off (the panel's rows start unchecked).
      CanvasPrecisionRecognitionElementState s = (CanvasPrecisionRecognitionElementState) CoreStandIn.defaultValue(CanvasPrecisionRecognitionElementState.class);
      put("state", new CanvasPrecisionRecognitionElementState(new CanvasPrecisionRecognitionElementEnabled(ToggleStatus.Off), s.getString()));
    }
    if (method.equals("toggleEnabledImpl")) {
      CanvasPrecisionRecognitionElementState s = (CanvasPrecisionRecognitionElementState) super.answer("stateImpl", CanvasPrecisionRecognitionElementState.class);
      calls.add(method);
      ToggleStatus status = s.getEnabled().getStatus() == ToggleStatus.On ? ToggleStatus.Off : ToggleStatus.On;
      CanvasPrecisionRecognitionElementEnabled enabled = new CanvasPrecisionRecognitionElementEnabled(status);
      put("state", new CanvasPrecisionRecognitionElementState(enabled, s.getString()));
      for (Object l : new ArrayList<>(listeners)) ((CanvasPrecisionRecognitionElement.Listener) l).onStateChanged();
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
