/*
 * Reads two boolean measurement settings from the misc options of the measurements element state,
 * keyed by MeasurementMiscOption.
 */
package com.dalvavel.concepts.utility;

import com.dalvavel.concepts.core.MeasurementMiscOption;
import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElementState;

public final class EngineXKt {
   public static final Boolean useScaleInStatusBar(CanvasSettingsMeasurementsElementState state) {
      // The value comes back as a boxed Boolean with no default, so callers must be ready for
      // null.
      return state.getMiscOptions().get(MeasurementMiscOption.ShowScaleInStatusBarForSelections);
   }

   public static final Boolean swapMeasurementDirection(CanvasSettingsMeasurementsElementState state) {
      return state.getMiscOptions().get(MeasurementMiscOption.ShowStrokeLengthOnRightSideWhileDrawing);
   }
}
