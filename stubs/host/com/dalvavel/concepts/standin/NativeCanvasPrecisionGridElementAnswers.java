/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPrecisionGridElement: toggleEnabled switches the grid between On and Off
 * in the state the element reports (state().enabled.status), as the engine does, and tells its
 * listeners.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGridElementEnabled;
import com.dalvavel.concepts.core.ui.CanvasPrecisionGridElementState;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import java.util.ArrayList;

public abstract class NativeCanvasPrecisionGridElementAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (!state.containsKey("state")) {
      // A new drawing starts with the grid off (its settings show no grid: GridCategoryNone).
      CanvasPrecisionGridElementState s = (CanvasPrecisionGridElementState) CoreStandIn.defaultValue(CanvasPrecisionGridElementState.class);
      put("state", new CanvasPrecisionGridElementState(new CanvasPrecisionGridElementEnabled(ToggleStatus.Off), s.getString()));
    }
    if (method.equals("toggleEnabledImpl")) {
      CanvasPrecisionGridElementState s = (CanvasPrecisionGridElementState) super.answer("stateImpl", CanvasPrecisionGridElementState.class);
      calls.add(method);
      ToggleStatus status = s.getEnabled().getStatus() == ToggleStatus.On ? ToggleStatus.Off : ToggleStatus.On;
      CanvasPrecisionGridElementEnabled enabled = new CanvasPrecisionGridElementEnabled(status);
      put("state", new CanvasPrecisionGridElementState(enabled, s.getString()));
      for (Object l : new ArrayList<>(listeners)) ((CanvasPrecisionGridElement.Listener) l).onStateChanged();
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
