/*
 * Declares the measurement settings contract: display format, units and precision are each set
 * from their own enum, and drawing scale is set by shortcut or as text for one
 * MeasurementDrawingScaleSpace. MeasurementMiscOption values are toggled, and listeners hear of
 * state changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.MeasurementDisplayFormat;
import com.dalvavel.concepts.core.MeasurementDisplayPrecision;
import com.dalvavel.concepts.core.MeasurementDisplayUnits;
import com.dalvavel.concepts.core.MeasurementDrawingScaleShortcut;
import com.dalvavel.concepts.core.MeasurementDrawingScaleSpace;
import com.dalvavel.concepts.core.MeasurementMiscOption;

public interface CanvasSettingsMeasurementsElement {

  public CanvasSettingsMeasurementsElementState state();

  void setDisplayFormat(MeasurementDisplayFormat format);

  void setDisplayUnits(MeasurementDisplayUnits units);

  void setDisplayPrecision(MeasurementDisplayPrecision precision);

  void activateShortcut(MeasurementDrawingScaleShortcut shortcut);

  /**
   * The scale comes as unparsed text, with one string per space.
   */
  void setScale(MeasurementDrawingScaleSpace space, String scaleString);

  void toggle(MeasurementMiscOption option);

  void addListener(CanvasSettingsMeasurementsElement.Listener listener);

  void removeListener(CanvasSettingsMeasurementsElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
