/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPrecisionGuideElement: toggleEnabled switches the shape guide between On
 * and Off in the state the element reports (state().enabled.status), as the engine does, and tells
 * its listeners.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElementEnabled;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElementState;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import java.util.ArrayList;

public abstract class NativeCanvasPrecisionGuideElementAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (!state.containsKey("state")) {
      // A new drawing starts with no shape guide on (it offers no shape choices yet).
      CanvasPrecisionGuideElementState s = (CanvasPrecisionGuideElementState) CoreStandIn.defaultValue(CanvasPrecisionGuideElementState.class);
      put("state", new CanvasPrecisionGuideElementState(new CanvasPrecisionGuideElementEnabled(ToggleStatus.Off), s.getString(), s.getChoices()));
    }
    if (method.equals("toggleEnabledImpl")) {
      CanvasPrecisionGuideElementState s = (CanvasPrecisionGuideElementState) super.answer("stateImpl", CanvasPrecisionGuideElementState.class);
      calls.add(method);
      ToggleStatus status = s.getEnabled().getStatus() == ToggleStatus.On ? ToggleStatus.Off : ToggleStatus.On;
      CanvasPrecisionGuideElementEnabled enabled = new CanvasPrecisionGuideElementEnabled(status);
      put("state", new CanvasPrecisionGuideElementState(enabled, s.getString(), s.getChoices()));
      for (Object l : new ArrayList<>(listeners)) ((CanvasPrecisionGuideElement.Listener) l).onStateChanged();
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
