/*
 * Declares the grid settings contract: category, orientation and preset choices with display
 * names, and each CanvasSettingsGridElementDimension settable as text or as a slider position. It
 * also covers a constrain toggle, automatic or custom color, vanishing point editing and a preview
 * image request, with listeners told of state changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.GridCategory;
import com.dalvavel.concepts.core.GridPreset;
import com.dalvavel.concepts.core.Orientation;
import com.dalvavel.concepts.core.Size;

public interface CanvasSettingsGridElement {

  public CanvasSettingsGridElementState state();

  String categoryName(GridCategory category);

  void setCategory(GridCategory category);

  void setOrientation(Orientation orientation);

  String presetName(GridPreset preset);

  void setPreset(GridPreset preset);

  void setString(CanvasSettingsGridElementDimension dimension, String newValue);

  void setSliderPosition(CanvasSettingsGridElementDimension dimension, float position);

  void toggleConstrainToArtboard();

  void setColorKind(CanvasSettingsGridElementColorKind kind);

  void setCustomColor(int color);

  void editVanishingPoints();

  /**
   * The caller supplies both the Size and the byte array, and the boolean result is the only
   * direct outcome of the call.
   */
  boolean previewImage(Size size, byte[] image);

  void addListener(CanvasSettingsGridElement.Listener listener);

  void removeListener(CanvasSettingsGridElement.Listener listener);

  public boolean isValid();

  void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
