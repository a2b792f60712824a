/*
 * Declares the stylus settings contract: each AuxiliaryButtonKind gets an action kind and the
 * eraser gets its own. Float sliders and on-off switches are keyed by the Slider and Toggle enums,
 * and listeners hear of state changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.AuxiliaryButtonActionKind;
import com.dalvavel.concepts.core.AuxiliaryButtonKind;
import com.dalvavel.concepts.core.EraserActionKind;

public interface CanvasSettingsStylusElement {

  public CanvasSettingsStylusElementState state();

  /**
   * One call sets the action of one button.
   */
  public void setAuxiliaryActionKind(AuxiliaryButtonKind button, AuxiliaryButtonActionKind actionKind);

  public void setEraserActionKind(EraserActionKind actionKind);

  public void setSliderPosition(CanvasSettingsStylusElementSlider slider, float position);

  public void toggle(CanvasSettingsStylusElementToggle toggle);

  public void addListener(CanvasSettingsStylusElement.Listener listener);

  public void removeListener(CanvasSettingsStylusElement.Listener listener);

  public boolean isValid();

  public void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
