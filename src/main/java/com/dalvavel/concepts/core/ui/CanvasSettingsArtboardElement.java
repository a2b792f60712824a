/*
 * Declares the artboard settings contract: screenName and name supply labels, and the artboard is
 * set from a preset, a numbered custom slot, the screen, or per-axis text. Listeners hear of state
 * changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.ArtboardPreset;
import com.dalvavel.concepts.core.MeasurementAxis;

public interface CanvasSettingsArtboardElement {

  public CanvasSettingsArtboardElementState state();

  String screenName();

  String name(ArtboardPreset preset);

  void setToPreset(ArtboardPreset preset);

  void setToCustomPreset(int slot);

  void setToScreen();

  /**
   * The value arrives as unparsed text for one axis.
   */
  void setDimension(MeasurementAxis axis, String value);

  void flipOrientation();

  void addListener(CanvasSettingsArtboardElement.Listener listener);

  void removeListener(CanvasSettingsArtboardElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
