/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPrecisionMeasureElement: toggleEnabled switches the measurement between
 * On and Off in the state the element reports (state().enabled.status), as the engine does, and
 * tells its listeners.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElementEnabled;
import com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElementState;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import java.util.ArrayList;

public abstract class NativeCanvasPrecisionMeasureElementAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (!state.containsKey("state")) {
      // A new drawing starts with measurement off (the panel's rows start unchecked).
      CanvasPrecisionMeasureElementState s = (CanvasPrecisionMeasureElementState) CoreStandIn.defaultValue(CanvasPrecisionMeasureElementState.class);
      put("state", new CanvasPrecisionMeasureElementState(new CanvasPrecisionMeasureElementEnabled(ToggleStatus.Off), s.getString()));
    }
    if (method.equals("toggleEnabledImpl")) {
      CanvasPrecisionMeasureElementState s = (CanvasPrecisionMeasureElementState) super.answer("stateImpl", CanvasPrecisionMeasureElementState.class);
      calls.add(method);
      ToggleStatus status = s.getEnabled().getStatus() == ToggleStatus.On ? ToggleStatus.Off : ToggleStatus.On;
      CanvasPrecisionMeasureElementEnabled enabled = new CanvasPrecisionMeasureElementEnabled(status);
      put("state", new CanvasPrecisionMeasureElementState(enabled, s.getString()));
      for (Object l : new ArrayList<>(listeners)) ((CanvasPrecisionMeasureElement.Listener) l).onStateChanged();
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
