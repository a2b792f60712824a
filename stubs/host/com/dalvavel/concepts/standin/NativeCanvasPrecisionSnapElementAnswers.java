/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPrecisionSnapElement: toggleEnabled switches the snap between On and Off
 * in the state the element reports (state().enabled.status), as the engine does, and tells its
 * listeners.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementEnabled;
import com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElementState;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import java.util.ArrayList;

public abstract class NativeCanvasPrecisionSnapElementAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (!state.containsKey("state")) {
      // A new drawing starts with snap off (none of its options is set).
      CanvasPrecisionSnapElementState s = (CanvasPrecisionSnapElementState) CoreStandIn.defaultValue(CanvasPrecisionSnapElementState.class);
      put("state", new CanvasPrecisionSnapElementState(new CanvasPrecisionSnapElementEnabled(ToggleStatus.Off), s.getWhileDrawing(), s.getWhileEditing()));
    }
    if (method.equals("toggleEnabledImpl")) {
      CanvasPrecisionSnapElementState s = (CanvasPrecisionSnapElementState) super.answer("stateImpl", CanvasPrecisionSnapElementState.class);
      calls.add(method);
      ToggleStatus status = s.getEnabled().getStatus() == ToggleStatus.On ? ToggleStatus.Off : ToggleStatus.On;
      CanvasPrecisionSnapElementEnabled enabled = new CanvasPrecisionSnapElementEnabled(status);
      put("state", new CanvasPrecisionSnapElementState(enabled, s.getWhileDrawing(), s.getWhileEditing()));
      for (Object l : new ArrayList<>(listeners)) ((CanvasPrecisionSnapElement.Listener) l).onStateChanged();
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
